package com.ralvalor.sdk.adskit.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.KeyValueConfig;
import ads.banner.AttributeParser;
import ads.banner.BannerComponent;
import ads.banner.BannerManager;

import java.util.HashMap;

/**
 * The class to facilitate the interaction with the View that contains the Banner ad.
 * It will give you the proper functions to show/hide a banner ad and also set the meta placement.
 */
public class BannerContainer extends FrameLayout {

    /**
     * Every container shares the single AttributeParser component, so the wrapper's ad unit id and
     * destroy() apply to all containers.
     */
    private BannerComponent bannerManager;

    private View bannerView;

    public BannerContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BannerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BannerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All constructors go through here, so inflating this view from XML throws
     * IllegalStateException if the banner component is not set up yet.
     */
    private void init(@NonNull Context context) {
        BannerComponent bannerComponent = AttributeParser.bannerManager;
        if (bannerComponent == null) {
            throw new IllegalStateException("Must call init(Context) before calling this method");
        }
        bannerManager = bannerComponent;
        bannerView = ((BannerManager) bannerComponent).bannerManagerWrapper.createView(context);
        // The banner view fills the whole container.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(bannerView);
    }

    public void hideBanner() {
        // INVISIBLE keeps the layout space, so surrounding views don't shift when the banner
        // hides.
        bannerView.setVisibility(View.INVISIBLE);
    }

    public void showBanner() {
        // This throws before visibility changes, so a container with no meta placement is never
        // made visible.
        checkMetaPlacement();
        bannerView.setVisibility(View.VISIBLE);
        ((BannerManager) bannerManager).bannerManagerWrapper.loadAD();
    }

    public void destroy() {
        ((BannerManager) bannerManager).bannerManagerWrapper.destroy();
    }

    /**
     * Set the meta placement used to request a banner ad.
     * The mediation placement is looked up in the banner configuration.
     *
     * @param metaPlacement A meta placement of the banner configuration
     */
    public void setMetaPlacement(String metaPlacement) {
        KeyValueConfig bannerConfig = ((BannerManager) this.bannerManager).bannerConfig;
        if (bannerConfig == null) {
            throw new IllegalStateException("You can't use banner ad " + "because there is no " +
                    "configuration for this kind of ad.");
        }

        // Build a meta to placement map from the banner configuration.
        HashMap<String, String> metaPlacementsInConfig = new HashMap<>(bannerConfig.values);

        // For example, config values {"main_banner": "unit-1"} map "main_banner" to "unit-1". An
        // unknown meta placement throws instead of loading nothing.
        String mediationPlacement = metaPlacementsInConfig.get(metaPlacement);
        if (mediationPlacement == null) {
            throw new IllegalStateException("There is no matching placement with current " +
                    "metaplacement: " + metaPlacement);
        }

        BannerManager bannerManager = (BannerManager) this.bannerManager;
        // Consent is read now, so a later consent change applies only on the next
        // setMetaPlacement() call.
        bannerManager.bannerManagerWrapper.setAdUnitId(mediationPlacement, metaPlacement,
                bannerManager.consentManager.getStatus());
    }

    private void checkMetaPlacement() {
        if (((BannerManager) bannerManager).bannerManagerWrapper.getAdUnitId() == null) {
            throw new IllegalStateException("No meta placement set. Did you forget to call " +
                    "setMetaPlacement() before calling this method?");
        }
    }
}
