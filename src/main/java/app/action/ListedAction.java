/*
 * Holds a required title and nested actions. Unlike most sibling actions, it keeps them in a
 * modifiable ArrayList copy that can be changed through the field.
 */
package app.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import filter.Filter;

public class ListedAction extends AbstractAction {
    public final String title;
    public final List<Action> actions;

    public ListedAction(int priority, String title, List<Action> actions, Filter filter) {
        super(priority, filter);
        this.title = Objects.requireNonNull(title, "Object can not be null");
        this.actions = new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null"));
    }
}
