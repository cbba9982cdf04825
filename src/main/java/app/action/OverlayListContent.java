/*
 * Wraps a list of overlay actions with the priority and filter handed to AbstractAction. A null
 * list throws NullPointerException; otherwise an unmodifiable copy is kept, so the caller's later
 * changes to its list are not seen.
 */
package app.action;

import filter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class OverlayListContent extends AbstractAction {

    public final List<Action> overlays;

    public OverlayListContent(final int priority,
                              final List<Action> overlays,

                              final Filter addedFilter) {

        super(priority,
                addedFilter);

        Objects.requireNonNull(overlays, "Object can not be null");

        this.overlays = Collections.unmodifiableList(new ArrayList<>(overlays));
    }

}
