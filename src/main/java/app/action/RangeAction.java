package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

/**
 * Holds a minimum, a maximum, a flag and nested actions. min and max are stored as given, without
 * any ordering or range check. The actions are copied into an unmodifiable list.
 */
public class RangeAction extends AbstractAction {
    public final int min;
    public final int max;
    public final boolean flag;
    public final List<Action> actions;

    public RangeAction(int priority, int min, int max, boolean flag, List<Action> actions,
                          Filter filter) {
        super(priority, filter);
        this.min = min;
        this.max = max;
        this.flag = flag;
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
