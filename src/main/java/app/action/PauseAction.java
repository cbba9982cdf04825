package app.action;

import filter.Filter;

/**
 * Carries only the priority and filter inherited from AbstractAction.
 */
public class PauseAction extends AbstractAction {
    public PauseAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
