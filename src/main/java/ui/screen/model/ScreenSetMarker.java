package ui.screen.model;

/**
 * Constructor-only marker parameter; callers always pass null.
 */
public final class ScreenSetMarker {
}
