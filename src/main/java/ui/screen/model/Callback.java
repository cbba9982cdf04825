package ui.screen.model;

/**
 * Empty callback marker interface; Listeners.emptyCallback is a no-op instance.
 */
public interface Callback {

}
