/*
 * Holds a required name and nested actions, the actions copied into an unmodifiable list so later
 * changes to the caller's list are not seen.
 */
package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

public class NamedAction extends AbstractAction {
    public final String name;
    public final List<Action> actions;

    public NamedAction(int priority, String name, List<Action> actions, Filter filter) {
        super(priority, filter);
        this.name = Objects.requireNonNull(name, "Object can not be null");
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
