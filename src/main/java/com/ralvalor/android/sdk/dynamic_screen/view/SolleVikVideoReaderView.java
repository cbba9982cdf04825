/*
 * Stacks a VideoView with a placeholder ImageView on top, both filling the same frame. The
 * player's prepared callback turns on looping and hides the placeholder for good. Playback runs
 * only when startVideo is called after a source has been set. The ratio fields rewrite the measure
 * specs before the frame measures its children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * Plays a looping video from its source uri, showing the placeholder image until playback starts.
 * With both ratios set, one side follows the other: the height follows the width when the width is
 * the reference, else the width follows the height.
 */
public class SolleVikVideoReaderView extends FrameLayout {

    private final VideoView videoView;
    private final ImageView placeholderView;
    private String sourceUri;
    private float ratioWidth;
    private float ratioHeight;
    private boolean ratioWidthReference = true;

    public SolleVikVideoReaderView(Context context) {
        this(context, null);
    }

    public SolleVikVideoReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        placeholderView = new ImageView(context);
        placeholderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, the placeholder is drawn above the video and covers it until it is hidden.
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            placeholderView.setVisibility(View.GONE);
        });
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
        // A null uri is still stored, which makes startVideo do nothing, but the video view keeps
        // any earlier uri.
        if (sourceUri != null) {
            videoView.setVideoURI(Uri.parse(sourceUri));
        }
    }

    public void setSourcePlaceHolder(int drawableRes) {
        // 0 is never a valid resource id, so passing it leaves the current image in place.
        if (drawableRes != 0) {
            placeholderView.setImageResource(drawableRes);
        }
    }

    public void setRatioWidth(float ratioWidth) {
        this.ratioWidth = ratioWidth;
        requestLayout();
    }

    public void setRatioHeight(float ratioHeight) {
        this.ratioHeight = ratioHeight;
        requestLayout();
    }

    public void setRatioWidthReference(boolean ratioWidthReference) {
        this.ratioWidthReference = ratioWidthReference;
        requestLayout();
    }

    public void startVideo() {
        if (sourceUri != null) {
            videoView.start();
        }
    }

    public void pauseVideo() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both ratios must be positive; otherwise the parent's specs pass through unchanged.
        if (ratioWidth > 0 && ratioHeight > 0) {
            if (ratioWidthReference) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // With a ratio of 16:9 and a width of 1080, the height is 1080 × 9 / 16 = 607.5,
                // rounded to 608 and forced exactly.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * ratioHeight / ratioWidth), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // With a ratio of 9:16 and a height of 1920, the width is forced to exactly 1920 ×
                // 9 / 16 = 1080.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * ratioWidth / ratioHeight), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
