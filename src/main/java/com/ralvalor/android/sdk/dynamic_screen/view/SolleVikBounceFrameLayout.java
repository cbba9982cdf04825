/*
 * Builds its pulse animator each time it is attached and cancels it on detach. The setters
 * therefore take effect at the next attach, not on a pulse that is already running. The scale
 * pivot is the view's default, its center.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pulses its content while it is shown: after the offset it grows to the first scale, then the second
 * (percent of its size), and back, as many times as the repetition says (-1: forever).
 */
public class SolleVikBounceFrameLayout extends FrameLayout {

    private int offsetDurationMillis;
    private int growDurationMillis = 300;
    private int bounceRepetition = -1;
    private float scalePercent1 = 110f;
    private float scalePercent2 = 95f;
    private ObjectAnimator animator;

    public SolleVikBounceFrameLayout(Context context) {
        super(context);
    }

    public SolleVikBounceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Percents become scale factors: the defaults 110 and 95 give 1.1 and 0.95.
        float s1 = scalePercent1 / 100f;
        float s2 = scalePercent2 / 100f;
        // Four evenly spaced keyframes split the duration into three steps, which is why the
        // duration is growDurationMillis times 3. With 300 ms, each step lasts 300 ms and one
        // pulse lasts 900 ms.
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, s1, s2, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, s1, s2, 1f));
        // The start delay comes only before the first pulse, not between repeats.
        animator.setStartDelay(offsetDurationMillis);
        animator.setDuration(growDurationMillis * 3L);
        // The repeat count is the number of extra runs, so 2 plays the pulse three times. Any
        // negative value repeats without end.
        animator.setRepeatCount(bounceRepetition < 0 ? ValueAnimator.INFINITE : bounceRepetition);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    public void setOffsetDurationMillis(int offsetDurationMillis) {
        this.offsetDurationMillis = offsetDurationMillis;
    }

    public void setGrowDurationMillis(int growDurationMillis) {
        this.growDurationMillis = growDurationMillis;
    }

    public void setBounceRepetition(int bounceRepetition) {
        this.bounceRepetition = bounceRepetition;
    }

    public void setScalePercent1(float scalePercent1) {
        this.scalePercent1 = scalePercent1;
    }

    public void setScalePercent2(float scalePercent2) {
        this.scalePercent2 = scalePercent2;
    }
}
