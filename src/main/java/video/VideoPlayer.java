/*
 * Video player contract, with a listener notified when a player's video dimensions change.
 */
package video;

public interface VideoPlayer {

    interface VideoDimensionListener {

        void onVideoDimensChanged(final VideoPlayer videoPlayer);
    }
}
