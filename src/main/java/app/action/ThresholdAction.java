package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

/**
 * Holds a threshold, a flag and nested actions. The threshold is stored as given. The actions are
 * copied into an unmodifiable list so later changes to the caller's list are not seen.
 */
public class ThresholdAction extends AbstractAction {
    public final int threshold;
    public final boolean flag;
    public final List<Action> actions;

    public ThresholdAction(int priority, int threshold, boolean flag,
                           List<Action> actions, Filter filter) {
        super(priority, filter);
        this.threshold = threshold;
        this.flag = flag;
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
