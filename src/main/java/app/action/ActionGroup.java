package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

/**
 * This is a structural action that wraps a group of actions together.
 */
public class ActionGroup extends AbstractAction {
    public final List<Action> actions;

    public ActionGroup(int priority, List<Action> actions, Filter filter) {
        super(priority, filter);
        // Stores an unmodifiable copy, so later changes to the caller's list do not show here.
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
