/*
 * Holds a message text, which must be non-null, alongside the inherited priority and filter.
 */
package app.action;

import java.util.Objects;

import filter.Filter;

public class MessageAction extends AbstractAction {
    public final String message;

    public MessageAction(int priority, String message, Filter filter) {
        super(priority, filter);
        this.message = Objects.requireNonNull(message, "Object can not be null");
    }
}
