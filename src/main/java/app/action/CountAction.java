/*
 * Holds a count and a list of nested actions. The list is copied into an unmodifiable list, so
 * later changes to the caller's list are not seen.
 */
package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

public class CountAction extends AbstractAction {
    public final int count;
    public final List<Action> actions;

    public CountAction(int priority, int count, List<Action> actions, Filter filter) {
        super(priority, filter);
        this.count = count;
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
