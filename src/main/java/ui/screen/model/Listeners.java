package ui.screen.model;

/**
 * Shared no-op instances of the empty Tag, Callback and Observer interfaces.
 */
public final class Listeners {

    public static Tag emptyTag = new Tag() {
    };
    public static Callback emptyCallback = new Callback() {
    };
    public static Observer emptyEvent = new Observer() {
    };
}
