/*
 * Passes the video's width and height to one optional listener once the player is prepared.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.view_video_reader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of the dynamic screens whose listener hears when the video's size becomes known.
 */
public class TransientVideoView extends VideoView {
    public VideoDimensChangeListener videoDimensChangeListener;

    public TransientVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // VideoView keeps a single prepared listener, so setting another one on this view replaces
        // this hook and the size reports stop.
        setOnPreparedListener(mediaPlayer -> {
            if (videoDimensChangeListener != null) {
                videoDimensChangeListener.onVideoDimensChanged(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            }
        });
    }

    public void setVideoDimensChangeListener(VideoDimensChangeListener listener) {
        this.videoDimensChangeListener = listener;
    }

    /**
     * The empty default lets an implementation leave the method out.
     */
    public interface VideoDimensChangeListener {
        default void onVideoDimensChanged(int width, int height) {
        }
    }
}
