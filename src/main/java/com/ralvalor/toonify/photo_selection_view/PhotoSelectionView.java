/*
 * Builds the photo-picking panel by inflating its layout into itself and setting up two
 * sideways-scrolling lists, one backed by PhotoSelectionCellAdapter and one by PhotoCellAdapter.
 * Five tap targets and the window attach and detach events are all forwarded to a
 * PhotoSelectionLifecycle. That object comes from PhotoSelectionPresenterFactory, which is given
 * this view, and is held in a kotlin.Lazy. Each forwarding path reads it through getUserAction
 * instead of keeping a direct reference.
 */
package com.ralvalor.toonify.photo_selection_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photoselection.PhotoCellAdapter;
import app.photoselection.PhotoSelectionCellAdapter;
import app.photoselection.PhotoSelectionLifecycle;
import app.photoselection.PhotoSelectionPresenterFactory;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;

import kotlin.Lazy;

public final class PhotoSelectionView extends FrameLayout
{
    public static final int defaultValue = 0;
    public final PhotoSelectionCellAdapter celebrityAdapter;
    public final RecyclerView celebrityRecycler;
    public final View rootView;
    public final PhotoCellAdapter recentAdapter;
    public final TextView recentLabel;
    public final RecyclerView recentRecycler;
    public final Lazy userActionLazy;

    public PhotoSelectionView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // With this view passed as the root, View.inflate attaches the layout's children to this
        // FrameLayout and returns this same view, so rootView is this and lookups search this
        // view's own children.
        this.rootView = View.inflate(context, R.layout.photo_selection_view, this);
        this.celebrityRecycler = (RecyclerView)this.findTypedView(R.id.photo_selection_view_celebrity_recycler_view);
        this.recentRecycler = (RecyclerView)this.findTypedView(R.id.photo_selection_view_recent_recycler_view);
        this.recentLabel = (TextView)this.findTypedView(R.id.photo_selection_view_recent);
        this.celebrityAdapter = new PhotoSelectionCellAdapter();
        this.recentAdapter = new PhotoCellAdapter();
        this.userActionLazy = AttributeParser.lazy(new PhotoSelectionPresenterFactory(this));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal item order,
        // so both lists scroll sideways from the start edge.
        this.celebrityRecycler.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.recentRecycler.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.celebrityRecycler.setAdapter(this.celebrityAdapter);
        this.recentRecycler.setAdapter(this.recentAdapter);
        // Every listener calls a static helper with this view passed in, and the helper fetches
        // the presenter only when the tap happens.
        this.findViewById(R.id.photo_selection_view_close).setOnClickListener(view -> onCloseClicked(this, view));
        this.findViewById(R.id.photo_selection_view_dim).setOnClickListener(view -> onDimClicked(this, view));
        this.findViewById(R.id.photo_selection_view_camera).setOnClickListener(view -> onCameraClicked(this, view));
        this.findViewById(R.id.photo_selection_view_upload).setOnClickListener(view -> onUploadClicked(this, view));
        this.findViewById(R.id.photo_selection_view_more).setOnClickListener(view -> onMoreClicked(this, view));
    }

    /**
     * The close button maps to onBackPressed, unlike the dimmed backdrop, which maps to
     * onCloseClicked.
     */
    public static void onCloseClicked(final PhotoSelectionView photoSelectionView, final View view) {
        photoSelectionView.getUserAction().onBackPressed();
    }

    public static void onCameraClicked(final PhotoSelectionView photoSelectionView, final View view) {
        photoSelectionView.getUserAction().onCameraRequested();
    }

    public static void onUploadClicked(final PhotoSelectionView photoSelectionView, final View view) {
        photoSelectionView.getUserAction().onImportRequested();
    }

    public static void onMoreClicked(final PhotoSelectionView photoSelectionView, final View view) {
        photoSelectionView.getUserAction().onCelebrityDetailRequested();
    }

    /**
     * A tap on the dimmed area around the panel calls onCloseClicked on the presenter, which is a
     * different action from the close button's onBackPressed.
     */
    public static void onDimClicked(final PhotoSelectionView photoSelectionView, final View view) {
        photoSelectionView.getUserAction().onCloseClicked();
    }

    private final PhotoSelectionLifecycle getUserAction() {
        return (PhotoSelectionLifecycle)this.userActionLazy.getValue();
    }

    /**
     * The cast is unchecked because T is erased, so a wrong type fails only where the caller uses
     * the result, and an id missing from the layout returns null.
     */
    public final <T extends View> T findTypedView(final int n) {
        final T t = (T)this.rootView.findViewById(n);
        return t;
    }

    /**
     * The framework attach step runs first, then the presenter is told. This may be the first time
     * the lazy presenter is read.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getUserAction().onAttachedToWindow();
    }

    /**
     * Mirrors attach: the framework detach runs first, then the presenter gets the matching detach
     * call.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }
}
