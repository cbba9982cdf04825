package com.ralvalor.sdk.adskit;

/**
 * Layout resource ids of the ads kit.
 */
public final class AdsKitLayouts {
    public static final int activity_loading_rewarded_video = R.layout.activity_loading_rewarded_video;
}
