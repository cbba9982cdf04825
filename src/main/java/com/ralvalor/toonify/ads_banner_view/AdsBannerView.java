/*
 * Hosts an ad banner inflated from a layout and routes its lifecycle and fallback taps to an
 * AdsBannerPresenter. The constructor inflates the layout into this view, looks up the banner
 * container, fallback view and bottom bar placeholder, and sets the container's placement to
 * banner_default. The presenter is built lazily from an initializer given this view, so it first
 * exists on the first attach, detach or fallback click.
 */
package com.ralvalor.toonify.ads_banner_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.sdk.adskit.banner.BannerContainer;
import com.ralvalor.toonify.R;
import app.ads2.AdsBannerPresenter;
import app.ads2.AdsBannerPresenterInitializer;
import app.home.BannerStyle;
import ads.banner.AttributeParser;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AdsBannerView extends FrameLayout {

    public AdsBannerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, defaultStyle);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");

        View view = View.inflate(context, R.layout.ads_banner_view, this);
        // With this as the root, View.inflate attaches the layout and returns that root, so
        // rootView is this view itself.
        this.rootView = view;

        this.bannerContainer = findTypedView(R.id.ads_banner_view_banner_container);
        this.fallbackView = findTypedView(R.id.ads_banner_view_fallback);
        this.bottomBarPlaceholder = findTypedView(R.id.ads_banner_view_bottom_bar_placeholder);

        AdsBannerPresenterInitializer initializer = new AdsBannerPresenterInitializer(this);
        this.userActionLazy = AttributeParser.lazy(initializer);

        BannerStyle.BANNER_DEFAULT.getKey();
        bannerContainer.setMetaPlacement("banner_default");

        fallbackView.setOnClickListener(v -> onFallbackClick(this, v));
    }

    public final View rootView;
    public final BannerContainer bannerContainer;
    public final View fallbackView;
    public final View bottomBarPlaceholder;
    public final Lazy userActionLazy;
    public static final int defaultStyle = 0;

    /**
     * Throws at once if the id is absent. Because the cast is unchecked, a wrong target type only
     * fails with ClassCastException where the result is assigned.
     */
    public final <T extends View> T findTypedView(int id) {
        View view = this.rootView.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById<T>(id)");
        return (T) view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }

    private final AdsBannerPresenter getUserAction() {
        return (AdsBannerPresenter)(this.userActionLazy.getValue());
    }

    /**
     * Static handler that takes the view explicitly and forwards the tap to the presenter,
     * creating the presenter if needed.
     */
    public static void onFallbackClick(AdsBannerView banner, View view) {
        Intrinsics.checkNotNullParameter(banner, "this$0");
        banner.getUserAction().onClicked();
    }
}
