/*
 * An empty marker type for a screen's view; ScreenController casts it to ScreenViewAdapter.
 */
package app.screen;

public interface ScreenView { }
