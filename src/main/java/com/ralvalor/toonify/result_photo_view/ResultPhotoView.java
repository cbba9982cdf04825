/*
 * Builds the result screen by inflating result_photo_view into this ConstraintLayout and keeping
 * its ShareSocialNetworkView child. A RecyclerView is fed by ResultAdapter and laid out as a
 * vertical two-column grid. Back, share and download taps and the window attach and detach events
 * go to a ResultPresenterActions object that ResultScreenFactory builds from this view and that is
 * held in a kotlin.Lazy.
 */
package com.ralvalor.toonify.result_photo_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultAdapter;
import app.result.ResultPresenterActions;
import app.result.ResultScreenFactory;
import app.result.ResultSpanSizeLookup;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.share_social_network_view.ShareSocialNetworkView;

import ads.banner.AttributeParser;

import kotlin.Lazy;

public final class ResultPhotoView extends ConstraintLayout
{
    public static final int defaultValue = 0;
    public final ResultAdapter resultAdapter;
    public final RecyclerView resultRecycler;
    public final ShareSocialNetworkView shareSocialNetworkView;
    public final View rootView;
    public final Lazy userActionLazy;

    public ResultPhotoView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // With this view as root, View.inflate attaches the layout here and returns this view, so
        // rootView is this and the lookups below search its children.
        this.rootView = View.inflate(context, R.layout.result_photo_view, this);
        // These lookups cast directly, since this class has no typed lookup helper. A missing id
        // gives null and a wrong type throws ClassCastException at once.
        this.shareSocialNetworkView = (ShareSocialNetworkView)this.rootView.findViewById(R.id.result_photo_view_share_social_network_view);
        this.resultRecycler = (RecyclerView)this.rootView.findViewById(R.id.result_photo_view_recycler_view);
        this.resultAdapter = new ResultAdapter();
        this.userActionLazy = AttributeParser.lazy(new ResultScreenFactory(this));
        this.rootView.findViewById(R.id.result_photo_view_back).setOnClickListener(view -> onBackClicked(this, view));
        this.rootView.findViewById(R.id.result_photo_view_share).setOnClickListener(view -> onShareClicked(this, view));
        this.rootView.findViewById(R.id.result_photo_view_download).setOnClickListener(view -> onDownloadClicked(this, view));
        this.resultRecycler.setAdapter(this.resultAdapter);
        // The span count of 2 sets up two columns. A cell whose span size is 1 takes half a row,
        // and a cell whose span size is 2 fills the whole row.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        // ResultSpanSizeLookup is given this view and decides each cell's span, so it controls
        // which results show side by side.
        layoutManager.setSpanSizeLookup(new ResultSpanSizeLookup(this));
        this.resultRecycler.setLayoutManager(layoutManager);
    }

    public static void onShareClicked(final ResultPhotoView resultPhotoView, final View view) {
        resultPhotoView.getUserAction().onShare();
    }

    /**
     * The download button is mapped to onSave and the back button to onClose on the presenter.
     */
    public static void onDownloadClicked(final ResultPhotoView resultPhotoView, final View view) {
        resultPhotoView.getUserAction().onSave();
    }

    public static void onBackClicked(final ResultPhotoView resultPhotoView, final View view) {
        resultPhotoView.getUserAction().onClose();
    }

    private final ResultPresenterActions getUserAction() {
        return (ResultPresenterActions)this.userActionLazy.getValue();
    }

    /**
     * The framework attach step runs before the presenter is notified.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getUserAction().onAttachedToWindow();
    }

    /**
     * The presenter receives its detach call after the framework detach, matching the attach
     * order.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }
}
