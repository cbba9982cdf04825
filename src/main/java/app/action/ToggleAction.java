package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

/**
 * Holds a count, a flag and nested actions. The count is stored as given. The actions are copied
 * into an unmodifiable list so later changes to the caller's list are not seen.
 */
public class ToggleAction extends AbstractAction {
    public final int count;
    public final boolean flag;
    public final List<Action> actions;

    public ToggleAction(int priority, int count, boolean flag, List<Action> actions,
                        Filter filter) {
        super(priority, filter);
        this.count = count;
        this.flag = flag;
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
