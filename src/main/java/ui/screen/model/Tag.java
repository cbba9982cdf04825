package ui.screen.model;

/**
 * Empty tag marker interface; Listeners.emptyTag is a no-op instance.
 */
public interface Tag {

}
