package app.action;

import java.util.Objects;

import filter.Filter;

/**
 * Holds the shared priority and filter; a null filter throws NullPointerException, priority is
 * unchecked.
 */
public abstract class AbstractAction implements Action {
    public final int priority;
    public final Filter filter;

    public AbstractAction(int priority, Filter filter) {
        this.priority = priority;
        this.filter = Objects.requireNonNull(filter, "Object can not be null");
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
