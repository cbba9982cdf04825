/*
 * Holds a name and a list of child actions on top of the AbstractAction priority and filter. The
 * list must not be null and is copied into a new ArrayList that stays modifiable; name is stored
 * without a null check.
 */
package app.action;

import filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NamedListContent extends AbstractAction {

    public final String name;

    public final List<Action> items;

    public NamedListContent(final int priority,
                            final String name,
                            final List<Action> items,

                            final Filter addedFilter) {

        super(priority,
                addedFilter);

        Objects.requireNonNull(items, "Object can not be null");

        this.name = name;
        this.items = new ArrayList<>(items);
    }

}
