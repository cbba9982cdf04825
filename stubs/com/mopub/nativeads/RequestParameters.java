// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
package com.mopub.nativeads;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A builder gathers the wanted ad assets and local extras, and build copies both, so later builder
 * calls leave a built instance unchanged; null extras become an empty map.
 */
public class RequestParameters {
    public enum NativeAdAsset {
        TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT
    }

    private final EnumSet<NativeAdAsset> desiredAssets;
    private final Map<String, Object> localExtras;

    private RequestParameters(Builder builder) {
        desiredAssets = EnumSet.copyOf(builder.desiredAssets);
        localExtras = new HashMap<>(builder.localExtras);
    }

    public EnumSet<NativeAdAsset> getDesiredAssets() {
        return desiredAssets;
    }

    public Map<String, Object> getLocalExtras() {
        return localExtras;
    }

    public static class Builder {
        private EnumSet<NativeAdAsset> desiredAssets = EnumSet.noneOf(NativeAdAsset.class);
        private Map<String, Object> localExtras = new HashMap<>();

        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            desiredAssets = EnumSet.copyOf(assets);
            return this;
        }

        public Builder localExtras(Map<String, Object> extras) {
            localExtras = extras == null ? new HashMap<>() : new HashMap<>(extras);
            return this;
        }

        public boolean hasMainImageAsset() {
            return desiredAssets.contains(NativeAdAsset.MAIN_IMAGE);
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
