package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

/**
 * Holds a long timestamp and nested actions. The timestamp is stored as given. The actions are
 * copied into an unmodifiable list so later changes to the caller's list are not seen.
 */
public class TimedAction extends AbstractAction {
    public final long timestamp;
    public final List<Action> actions;

    public TimedAction(int priority, long timestamp, List<Action> actions, Filter filter) {
        super(priority, filter);
        this.timestamp = timestamp;
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
