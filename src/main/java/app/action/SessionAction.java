package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

/**
 * Holds a session count, an enabled flag and nested actions. The numbers are stored as given. The
 * actions are copied into an unmodifiable list so later changes to the caller's list are not seen.
 */
public class SessionAction extends AbstractAction {
    public final int sessions;
    public final boolean enabled;
    public final List<Action> actions;

    public SessionAction(int priority, int sessions, boolean enabled, List<Action> actions,
                         Filter filter) {
        super(priority, filter);
        this.sessions = sessions;
        this.enabled = enabled;
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
