package pelnovik.core;

/**
 * Empty marker type; callers cast it to DefaultEventPipeline to track events.
 */
public interface EventPipeline {

}
