package app.action;

import java.util.Objects;

import filter.Filter;

/**
 * Holds a title, which must be non-null, alongside the inherited priority and filter.
 */
public class TitleAction extends AbstractAction {
    public final String title;

    public TitleAction(int priority, String title, Filter filter) {
        super(priority, filter);
        this.title = Objects.requireNonNull(title, "Object can not be null");
    }
}
