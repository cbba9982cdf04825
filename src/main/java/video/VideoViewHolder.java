/*
 * Adapts one of two view types into a VideoPlayer and keeps a reference to whichever view was
 * attached. attachView must be called before any media state exists. For a VideoView it waits for
 * the prepared callback, stores the MediaPlayer, and notifies the dimension listener if one is
 * set. For a TransientVideoView it registers a dimension-change listener on the view instead.
 */
package video;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.ralvalor.android.sdk.dynamic_screen.internal.view_video_reader.TransientVideoView;

public class VideoViewHolder<T extends View>
    implements VideoPlayer
{
    public VideoView videoView = null;
    public MediaPlayer mediaPlayer = null;
    public TransientVideoView transientView = null;
    public VideoPlayer.VideoDimensionListener listener;

    /**
     * Any view of another type is ignored and every field is left as it was.
     */
    public void attachView(
        final T view )
    {
        if  ( view instanceof VideoView )
        {
            this.videoView = ( VideoView )view;
            // Only one of videoView and transientView is non-null after an attach; switching type
            // clears the other.
            this.transientView = null;

            this.videoView.setOnPreparedListener( new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(
                    final MediaPlayer mp )
                {
                    // The MediaPlayer becomes available only once preparation completes, so
                    // mediaPlayer stays null until then.
                    VideoViewHolder.this.mediaPlayer = mp;

                    if ( VideoViewHolder.this.listener != null )
                    {
                        // The listener is read when preparation completes, so a listener set after
                        // attachView is still notified.
                        VideoViewHolder.this.listener.onVideoDimensChanged( VideoViewHolder.this );
                    }
                }
            } );
        }
        else if ( view instanceof TransientVideoView )
        {
            this.transientView = ( TransientVideoView )view;
            this.videoView = null;

            final TransientVideoView.VideoDimensChangeListener dimensListener = new TransientVideoView.VideoDimensChangeListener()
            {
            };
            this.transientView.setVideoDimensChangeListener( dimensListener );
        }
    }
}
