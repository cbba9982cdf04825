/*
 * Empty interface with no members, implemented by EventDispatcher.
 */
package app.sollevik.events;

public interface EventSink {
}
