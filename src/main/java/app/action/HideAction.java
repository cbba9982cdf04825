/*
 * Carries only the priority and filter inherited from AbstractAction.
 */
package app.action;

import filter.Filter;

public class HideAction extends AbstractAction {
    public HideAction(int priority, Filter filter) {
        super(priority, filter);
    }
}
