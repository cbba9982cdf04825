package app.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import filter.Filter;

/**
 * Holds a required text and nested actions, the actions copied into an unmodifiable list so later
 * changes to the caller's list are not seen.
 */
public class TextAction extends AbstractAction {
    public final String text;
    public final List<Action> actions;

    public TextAction(int priority, String text, List<Action> actions, Filter filter) {
        super(priority, filter);
        this.text = Objects.requireNonNull(text, "Object can not be null");
        this.actions = Collections.unmodifiableList(new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null")));
    }
}
