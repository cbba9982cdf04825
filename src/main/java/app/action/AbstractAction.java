package app.action;

import java.util.Objects;

import filter.Filter;

/**
 * Holds the target view id (given as priority) and the filter; a null filter throws, the id is
 * unchecked.
 */
public abstract class AbstractAction implements Action {
    public final int viewId;
    public final Filter filter;

    public AbstractAction(int priority, Filter filter) {
        this.viewId = priority;
        this.filter = Objects.requireNonNull(filter, "Object can not be null");
    }

    @Override
    public int getPriority() {
        return viewId;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
