/*
 * Carries only the priority and filter inherited from AbstractAction.
 */
package app.action;

import filter.Filter;

public class DismissAction extends AbstractAction {
    public DismissAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
