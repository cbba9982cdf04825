/*
 * Holds a list of screen actions next to the AbstractAction priority and filter. A null list is
 * rejected with NullPointerException, and the stored list is an unmodifiable copy taken at
 * construction.
 */
package app.action;

import filter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ScreenListContent extends AbstractAction {

    public final List<Action> screens;

    public ScreenListContent(final int priority,
                             final List<Action> screens,

                             final Filter addedFilter) {
        super(priority,
                addedFilter);

        Objects.requireNonNull(screens, "Object can not be null");

        this.screens = Collections.unmodifiableList(new ArrayList<>(screens));
    }

}
