/*
 * Carries a mutable AdEvent value that starts as OTHER and can be reassigned after construction.
 */
package app.action;

import filter.Filter;
import ui.screen.model.Analytics;

public class ModeAction extends AbstractAction {
    public Analytics.AdEvent value = Analytics.AdEvent.OTHER;

    public ModeAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
