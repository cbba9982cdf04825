/*
 * Shows the screen for a failed pipeline run by inflating its layout into itself. The error view
 * and the title, description and retry texts are kept in public fields. Back and retry taps and
 * the window attach and detach events go to a ScreenActions object that PresenterFactory builds
 * from this view and that is held in a kotlin.Lazy.
 */
package com.ralvalor.toonify.pipeline_failed_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.pipeline.failed.PipelineFailedClickListener;
import app.pipeline.failed.PresenterFactory;
import app.pipeline.failed.ScreenActions;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;

import kotlin.Lazy;

public final class PipelineFailedView extends FrameLayout
{
    public static final int defaultValue = 0;
    public final TextView descriptionText;
    public final View errorView;
    public final View rootView;
    public final TextView retryText;
    public final TextView titleText;
    public final Lazy userActionLazy;

    public PipelineFailedView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // View.inflate attaches the layout to this view as root and returns this view, so rootView
        // refers to this same FrameLayout.
        this.rootView = View.inflate(context, R.layout.pipeline_failed_view, this);
        this.errorView = this.findTypedView(R.id.pipeline_failed_view_photo_error_view);
        this.titleText = (TextView)this.findTypedView(R.id.pipeline_failed_view_title);
        this.descriptionText = (TextView)this.findTypedView(R.id.pipeline_failed_view_description);
        this.retryText = (TextView)this.findTypedView(R.id.pipeline_failed_view_retry_text);
        this.userActionLazy = AttributeParser.lazy(new PresenterFactory(this));
        // Giving the whole root a click listener makes it clickable, so taps on empty parts of
        // this screen are consumed here instead of reaching views underneath. The back and retry
        // buttons have their own listeners.
        this.rootView.setOnClickListener(PipelineFailedClickListener.INSTANCE);
        this.rootView.findViewById(R.id.pipeline_failed_view_back).setOnClickListener(view -> onBackClicked(this, view));
        this.rootView.findViewById(R.id.pipeline_failed_view_retry).setOnClickListener(view -> onRetryClicked(this, view));
    }

    public static void onRetryClicked(final PipelineFailedView pipelineFailedView, final View view) {
        pipelineFailedView.getUserAction().retry();
    }

    /**
     * The back button is mapped to cancel on the presenter, and retry to retry.
     */
    public static void onBackClicked(final PipelineFailedView pipelineFailedView, final View view) {
        pipelineFailedView.getUserAction().cancel();
    }

    private final ScreenActions getUserAction() {
        return (ScreenActions)this.userActionLazy.getValue();
    }

    /**
     * An unchecked generic cast: a wrong T fails at the caller's use site, and an absent id yields
     * null.
     */
    public final <T extends View> T findTypedView(final int n) {
        final T t = (T)this.rootView.findViewById(n);
        return t;
    }

    /**
     * The presenter is notified after the framework attach step, mirroring the detach order below.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }
}
