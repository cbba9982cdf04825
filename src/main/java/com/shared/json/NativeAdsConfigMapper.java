package com.shared.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ads.config.BannerConfig;
import ads.format.AdException;
import ads.format.ErrorContext;

/**
 * Reads the native ads config file: one JSON object mapping each meta placement to its mediation
 * placement, for example {"native_home": "ad-unit-id"}.
 */
public final class NativeAdsConfigMapper {

    private NativeAdsConfigMapper() {}

    public static BannerConfig fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String metaPlacement = keys.next();
                values.put(metaPlacement, object.getString(metaPlacement));
            }
            return new BannerConfig(values);
        } catch (JSONException e) {
            throw new AdException("Invalid native ads config", e, new ErrorContext());
        }
    }
}
