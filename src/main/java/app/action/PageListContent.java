/*
 * Carries a list of page actions with the priority and filter passed to AbstractAction; the
 * constructor throws NullPointerException for a null list and keeps an unmodifiable snapshot of
 * it.
 */
package app.action;

import filter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PageListContent extends AbstractAction {

    public final List<Action> pages;

    public PageListContent(final int priority,
                           final List<Action> pages,

                           final Filter addedFilter) {

        super(priority,
                addedFilter);

        Objects.requireNonNull(pages, "Object can not be null");

        this.pages = Collections.unmodifiableList(new ArrayList<>(pages));
    }

}
