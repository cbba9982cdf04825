package ui.screen.model;

/**
 * Empty observer marker interface; Listeners.emptyEvent is a no-op instance.
 */
public interface Observer {
}
