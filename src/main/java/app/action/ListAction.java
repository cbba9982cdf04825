/*
 * Holds nested actions as an unmodifiable copy. A null list makes the ArrayList copy throw
 * NullPointerException.
 */
package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import filter.Filter;

public class ListAction extends AbstractAction {
    public final List<Action> actions;

    public ListAction(int priority, Filter filter, List<Action> actions) {
        super(priority, filter);
        this.actions = Collections.unmodifiableList(new ArrayList<>(actions));
    }
}
