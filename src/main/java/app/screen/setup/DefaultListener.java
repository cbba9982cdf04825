/*
 * Event implementation used through its one shared INSTANCE; it adds no behaviour of its own.
 */
package app.screen.setup;

import ui.screen.model.Event;

public final class DefaultListener implements Event {
    public static final DefaultListener INSTANCE = new DefaultListener();
}
