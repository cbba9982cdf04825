package com.ralvalor.sdk.adskit.banner;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Define a Banner Event. It describes the Banner ad behaviour and it contains a set of
 * information about an ad event.
 */
public abstract class BannerEvent {

    /**
     * An ad has been loaded from the mediation layer.
     */
    public static final int AD_NETWORK_LOAD = 3001;

    /**
     * An ad of the mediation layer has been shown.
     */
    public static final int AD_NETWORK_SHOWN = 3002;

    /**
     * An error has occurred in the mediation layer when calling an ad to a particular ad network.
     */
    public static final int AD_NETWORK_ERROR = 3005;

    /**
     * Source retention means this is only a lint check. The constructors still accept any int at
     * runtime.
     */
    @IntDef(value = {
            AD_NETWORK_LOAD,
            AD_NETWORK_SHOWN,
            AD_NETWORK_ERROR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerStatus {
    }

    private final int status;
    private final String metaPlacement;

    public BannerEvent(@BannerStatus int status, @NonNull String metaPlacement) {
        // A null meta placement is rejected before any field is assigned.
        Precondition.checkNotNull(metaPlacement);
        this.status = status;
        this.metaPlacement = metaPlacement;
    }

    @NonNull
    public String getMetaPlacement() {
        return metaPlacement;
    }

    @BannerStatus
    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "BannerEvent: {" +
                " status: " + getStatus() +
                ", metaPlacement: " + getMetaPlacement() +
                " }";
    }
}
