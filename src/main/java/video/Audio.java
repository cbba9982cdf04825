/*
 * Marker interface with no members, implemented by AudioController.
 */
package video;

public interface Audio {

    // Nothing
}
