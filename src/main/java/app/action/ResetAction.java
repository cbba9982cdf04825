package app.action;

import filter.Filter;

/**
 * Carries only the priority and filter inherited from AbstractAction.
 */
public class ResetAction extends AbstractAction {
    public ResetAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
