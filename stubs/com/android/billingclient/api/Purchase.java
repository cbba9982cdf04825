// Stand-in for the Play Billing library (com.android.billingclient.api); no Play Store is reached.
package com.android.billingclient.api;

import e.c.a.a.g_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String json;
    public final String signature;
    /** The parsed purchase. */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.c = new JSONObject(json);
    }

    /** getPurchaseToken. */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }

    /** PurchasesResult: a = the purchases list. */
    public static class a {
        public final List<Purchase> a;
        public final g_2 b;

        public a(g_2 result, List<Purchase> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
