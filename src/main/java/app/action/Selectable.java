package app.action;

/**
 * Marker interface, implemented by {@link app.action.ActionSelector}.
 */
public interface Selectable {
}
