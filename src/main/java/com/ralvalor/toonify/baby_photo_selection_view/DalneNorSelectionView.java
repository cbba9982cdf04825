/*
 * Shows a photo selection screen inflated from a layout, with profile and secondary image views
 * and buttons that forward taps to a PresenterLifecycle. The presenter comes from a lazy built
 * with a provider given this view, so it is created on the first attach, detach or button tap.
 * Back, profile, secondary and go call start, onEditProfileClicked, onFacemixClicked and
 * onPrimaryClicked. The background gets a shared listener instance instead, and attach and detach
 * are forwarded after the superclass handles them.
 */
package com.ralvalor.toonify.baby_photo_selection_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.toonify.R;
import app.dalnenor.selection.DalneNorClickListener;
import app.dalnenor.selection.DalneNorPresenterProvider;
import app.dalnenor.selection.PresenterLifecycle;
import ads.banner.AttributeParser;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class DalneNorSelectionView extends FrameLayout {

    public DalneNorSelectionView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, defaultStyle);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root makes rootView this view itself.
        this.rootView = View.inflate(context, R.layout.baby_photo_selection_view, this);

        ImageView photoView = this.rootView.findViewById(R.id.baby_photo_selection_view_profile_photo);
        // Fails immediately if the layout lacks the id; the local is reused for the secondary
        // photo below.
        Intrinsics.checkNotNullExpressionValue(photoView, "view.findViewById<T>(id)");

        this.profilePhotoView = photoView;

        photoView = this.rootView.findViewById(R.id.baby_photo_selection_view_secondary_photo);
        Intrinsics.checkNotNullExpressionValue(photoView, "view.findViewById<T>(id)");

        this.secondaryPhotoView = photoView;

        DalneNorPresenterProvider presenterProvider = new DalneNorPresenterProvider(this);
        this.userActionLazy = AttributeParser.lazy(presenterProvider);


        // These lookups use this view's findViewById with no null check, so a missing id throws
        // NullPointerException when its listener is set.
        findViewById(R.id.baby_photo_selection_view_background).setOnClickListener(DalneNorClickListener.INSTANCE);
        findViewById(R.id.baby_photo_selection_view_back).setOnClickListener(v -> onBackClick(this, v));
        findViewById(R.id.baby_photo_selection_view_profile).setOnClickListener(v -> onProfileClick(this, v));
        findViewById(R.id.baby_photo_selection_view_secondary).setOnClickListener(v -> onSecondaryClick(this, v));
        findViewById(R.id.baby_photo_selection_view_go).setOnClickListener(v -> onGoClick(this, v));
    }

    public final View rootView;
    /**
     * Kept for callers to fill; this class sets no image on them.
     */
    public final ImageView profilePhotoView;
    public final ImageView secondaryPhotoView;
    public final Lazy userActionLazy;
    public static final int defaultStyle = 0;

    public static void onProfileClick(DalneNorSelectionView selectionView, View view) {
        Intrinsics.checkNotNullParameter(selectionView, "this$0");
        selectionView.getUserAction().onEditProfileClicked();
    }

    public static void onSecondaryClick(DalneNorSelectionView selectionView, View view) {
        Intrinsics.checkNotNullParameter(selectionView, "this$0");
        selectionView.getUserAction().onFacemixClicked();
    }

    public static void onGoClick(DalneNorSelectionView selectionView, View view) {
        Intrinsics.checkNotNullParameter(selectionView, "this$0");
        selectionView.getUserAction().onPrimaryClicked();
    }

    public static void onBackClick(DalneNorSelectionView selectionView, View view) {
        Intrinsics.checkNotNullParameter(selectionView, "this$0");
        // The back button calls start on the presenter; there is no separate back handler.
        selectionView.getUserAction().start();
    }

    /**
     * The first call builds the presenter through the lazy, and later calls return that same
     * object.
     */
    private final PresenterLifecycle getUserAction() {
        return (PresenterLifecycle)(this.userActionLazy.getValue());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is told after the superclass has finished attaching.
        getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }

}
