package app.action;

import filter.Filter;

/**
 * Carries only the priority and filter inherited from AbstractAction.
 */
public class ShowAction extends AbstractAction {
    public ShowAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
