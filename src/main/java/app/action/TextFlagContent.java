/*
 * Pairs a required text with a boolean flag, on top of the priority and filter given to
 * AbstractAction; a null text makes the constructor throw NullPointerException.
 */
package app.action;

import filter.Filter;

import java.util.Objects;

public class TextFlagContent extends AbstractAction {

    public final String text;
    public final boolean enabled;

    public TextFlagContent(final int priority,
                           final String text,
                           final boolean enabled,

                           final Filter addedFilter) {

        super(priority,
                addedFilter);

        Objects.requireNonNull(text, "Object can not be null");

        this.text = text;
        this.enabled = enabled;
    }

}
