package app.action;

import filter.Filter;

/**
 * Super interface of all action classes.
 * <p>
 * Defines the methods that all action classes must provide.
 */
public interface Action {
    int getPriority();

    /**
     * Never null for subclasses of AbstractAction, which reject a null filter.
     */
    Filter getFilter();
}
