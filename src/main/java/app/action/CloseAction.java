/*
 * Carries only the priority and filter inherited from AbstractAction.
 */
package app.action;

import filter.Filter;

public class CloseAction extends AbstractAction {
    public CloseAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
