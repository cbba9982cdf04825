package app.action;

import filter.Filter;
import ui.screen.model.Analytics;

/**
 * Carries a mutable PurchaseEvent that starts as OTHER and can be reassigned after construction.
 */
public class PositionAction extends AbstractAction {
    public Analytics.PurchaseEvent eventType = Analytics.PurchaseEvent.OTHER;

    public PositionAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
