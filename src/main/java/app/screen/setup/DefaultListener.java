package app.screen.setup;

import app.suite.screens.lib.sdk.api.ScreenListener;

public final class DefaultListener implements ScreenListener {
    /**
     * Single shared instance. The class declares no fields or methods of its own.
     */
    public static final DefaultListener INSTANCE = new DefaultListener();
}
