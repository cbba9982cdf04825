package pelnovik.core;

/**
 * Empty marker type; callers cast it to PrefsEventStore for storage.
 */
public interface EventStore {

}
