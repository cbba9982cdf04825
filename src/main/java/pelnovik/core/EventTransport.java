/*
 * Empty marker type; callers cast it to HttpEventTransport to send.
 */
package pelnovik.core;

public interface EventTransport {

}
