/*
 * Holds child actions together with a count and a position, on top of the priority and filter
 * passed to AbstractAction. A null list makes the constructor throw NullPointerException;
 * otherwise an unmodifiable copy is kept, so later edits to the caller's list are not seen here.
 */
package app.action;

import filter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CountedListContent extends AbstractAction {

    public final int count;

    /**
     * Not final, unlike the other fields, so it can be reassigned after construction.
     */
    public int position;

    public final List<Action> items;

    public CountedListContent(final int priority,
                              final int count,
                              final int position,
                              final List<Action> items,

                              final Filter addedFilter) {

        super(priority,
                addedFilter);

        Objects.requireNonNull(items, "Object can not be null");

        this.count = count;
        this.position = position;

        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

}
