// Stand-in for the Play Billing library (com.android.billingclient.api); no Play Store is reached.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String json;
    /** The parsed details. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.b = new JSONObject(json);
    }

    /** getSku. */
    public String a() {
        return b.optString("productId");
    }

    /** getType. */
    public String b() {
        return b.optString("type");
    }

    /** The package name of the SKU. */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
