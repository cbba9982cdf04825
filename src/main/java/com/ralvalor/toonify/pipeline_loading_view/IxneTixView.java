/*
 * Shows the pipeline loading screen by inflating pipeline_loading_view into itself. It exposes the
 * main, profile and secondary photo images, a baby-photos container, title and message texts and a
 * profile progress bar as public fields. Only the back tap and the window attach and detach events
 * are forwarded, to a LoadingPresenter that PresenterFactory builds from this view and that is
 * held in a kotlin.Lazy.
 */
package com.ralvalor.toonify.pipeline_loading_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ixnetix.LoadingPresenter;
import app.ixnetix.PresenterFactory;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;

import kotlin.Lazy;

public final class IxneTixView extends FrameLayout
{
    public static final int defaultValue = 0;
    public final View babyPhotosContainer;
    public final View backView;
    public final TextView messageText;
    public final ProgressBar profileProgress;
    public final ImageView photoImage;
    public final ImageView profilePhotoImage;
    public final View rootView;
    public final ImageView secondaryPhotoImage;
    public final TextView titleText;
    public final Lazy userActionLazy;

    public IxneTixView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // FrameLayout.inflate is the static View.inflate reached through a subclass. With this
        // view as root it returns this view, so rootView is this.
        this.rootView = FrameLayout.inflate(context, R.layout.pipeline_loading_view, this);
        this.photoImage = (ImageView)this.findTypedView(R.id.pipeline_loading_view_photo);
        this.babyPhotosContainer = this.findTypedView(R.id.pipeline_loading_view_baby_photos_container);
        this.profilePhotoImage = (ImageView)this.findTypedView(R.id.pipeline_loading_view_profile_photo);
        this.secondaryPhotoImage = (ImageView)this.findTypedView(R.id.pipeline_loading_view_secondary_photo);
        this.backView = this.findTypedView(R.id.pipeline_loading_view_back);
        this.titleText = (TextView)this.findTypedView(R.id.pipeline_loading_view_title);
        this.messageText = (TextView)this.findTypedView(R.id.pipeline_loading_view_message);
        this.profileProgress = (ProgressBar)this.findTypedView(R.id.pipeline_loading_view_profile_progress);
        this.userActionLazy = AttributeParser.lazy(new PresenterFactory(this));
        // Back is the only tap target wired here, and it calls onCancelClicked on the presenter,
        // so leaving this screen is reported as a cancel.
        this.backView.setOnClickListener(view -> onBackClicked(this, view));
    }

    public static void onBackClicked(final IxneTixView ixneTixView, final View view) {
        ixneTixView.getUserAction().onCancelClicked();
    }

    private final LoadingPresenter getUserAction() {
        return (LoadingPresenter)this.userActionLazy.getValue();
    }

    /**
     * The found view is returned as whatever T the caller expects. This is unchecked, so a
     * mismatch surfaces as a ClassCastException at the caller, and an unknown id gives null.
     */
    public final <T extends View> T findTypedView(final int n) {
        final View viewById = this.rootView.findViewById(n);
        return (T)viewById;
    }

    /**
     * The presenter is told only after the framework has attached this view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getUserAction().onAttachedToWindow();
    }

    /**
     * Detach goes to the presenter after the framework detach, the same order as attach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }
}
