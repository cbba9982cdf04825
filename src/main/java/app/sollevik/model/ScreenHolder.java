/*
 * Mutable holder for a single FilterSpec, which the constructor stores unchecked.
 */
package app.sollevik.model;

import ui.screen.model.FilterSpec;

/**
 * Holds a {@link FilterSpec}.
 */
public class ScreenHolder {

    public FilterSpec screen;

    public ScreenHolder(FilterSpec screen) {
        this.screen = screen;
    }

}
