package ui.screen.model;

/**
 * Empty marker interface with no methods, for event types to implement.
 */
public interface Event {
}
