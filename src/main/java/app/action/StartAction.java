package app.action;

import filter.Filter;

/**
 * Carries only the priority and filter inherited from AbstractAction.
 */
public class StartAction extends AbstractAction {
    public StartAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
