/*
 * Holds a limit, an interval, a repeat flag and nested actions, the nested actions kept as an
 * unmodifiable copy. Only shown is mutable, so it can be updated after construction while the
 * other values stay as given.
 */
package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

public class CounterAction extends AbstractAction {
    public final int limit;
    public int shown;
    public final int interval;
    public final boolean repeat;
    public final List<Action> actions;

    public CounterAction(int priority, int limit, int shown, int interval, boolean repeat,
                         List<Action> actions, Filter filter) {
        super(priority, filter);
        this.limit = limit;
        this.shown = shown;
        this.interval = interval;
        this.repeat = repeat;
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
