/*
 * run() queries SKU details through manager.connection with flowParams. Its response listener
 * checks that exactly one SkuDetails came back and that it matches the product, wraps it in a
 * builder, and hands a BillingFlowRunnable to the connection's startConnection.
 * BillingFlowRunnable validates the selected list, fills a fresh parameter object and checks
 * client flags in turn. If all checks pass, it waits up to 5000 ms for a buy Bundle and starts
 * ProxyBillingActivity with its pending intent. The labeled launch block leaves a single result: a
 * zero code ends quietly, and any other code is logged and reported to the controller's listeners.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Looks up one SKU with flowParams and, if the reply matches product.sku, launches the billing
 * flow through the session. Every failure ends in BillingController.notifyListeners.
 */
public class PurchaseFlow implements Runnable {

    public final BillingController manager;
    public final Activity activity;
    public final Product product;
    /**
     * Query parameters passed unchanged to querySkuDetails in run.
     */
    public final e.c.a.a.i_2 flowParams;

    public PurchaseFlow(BillingController manager, Product product, Activity activity, e.c.a.a.i_2 flowParams) {
        this.manager = manager;
        this.product = product;
        this.activity = activity;
        this.flowParams = flowParams;
    }

    @Override
    public void run() {
        e.c.a.a.j_2 skuDetailsResponseListener = new e.c.a.a.j_2() {
            @Override
            public void a(e.c.a.a.g_2 billingResult, List<SkuDetails> skuDetailsList) {
                // Anything other than exactly one result, including a null list or two matches,
                // ends here with the listeners notified and no flow launched.
                if (skuDetailsList == null || skuDetailsList.size() != 1) {
                    BillingController.notifyListeners(manager);
                    return;
                }
                final SkuDetails skuDetails = skuDetailsList.get(0);
                // The single result must give product.sku through a(); a different SKU is treated
                // as a failure rather than bought.
                if (!product.sku.equals(skuDetails.a())) {
                    BillingController.notifyListeners(manager);
                    return;
                }
                // The chosen SkuDetails goes into the builder as a one-element list, so the list
                // reaching BillingFlowRunnable holds exactly one entry.
                final e.c.a.a.f_2.a builder = new e.c.a.a.f_2.a(null);
                ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                selectedSkus.add(skuDetails);
                builder.a = selectedSkus;

                // Launching happens in BillingFlowRunnable, which is handed to the connection's
                // startConnection together with that same connection and the caller's activity.
                manager.connection.startConnection(new BillingFlowRunnable(manager.connection, activity, builder));
            }
        };
        manager.connection.querySkuDetails(flowParams, skuDetailsResponseListener);
    }

    /**
     * Launches the billing flow for the selected SkuDetails and maps the outcome to logging and
     * listener notification; it reads product and manager from the enclosing PurchaseFlow.
     */
    private class BillingFlowRunnable implements Runnable {

        private final BillingManager session;
        private final Activity activity;
        private final e.c.a.a.f_2.a params;

        BillingFlowRunnable(BillingManager session, Activity activity, e.c.a.a.f_2.a params) {
            this.session = session;
            this.activity = activity;
            this.params = params;
        }

        @Override
        public void run() {
            // Validate the selected SKUs before building the flow parameters
            ArrayList<SkuDetails> selected = params.a;
            // An empty or null list, or any null entry, fails with IllegalArgumentException before
            // the client is touched.
            if (selected == null || selected.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (SkuDetails details : params.a) {
                if (details == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With several SKUs, every b() must equal the first one's, and every c() must match
            // too. When the first c() is empty, all others must be empty as well, so a first ""
            // and a second "x" fails.
            if (params.a.size() > 1) {
                SkuDetails first = params.a.get(0);
                String type = first.b();
                for (SkuDetails details : params.a) {
                    if (!type.equals(details.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = first.c();
                if (TextUtils.isEmpty(packageName)) {
                    for (SkuDetails details : params.a) {
                        if (!TextUtils.isEmpty(details.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                } else {
                    for (SkuDetails details : params.a) {
                        if (!packageName.equals(details.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
            }
            // Every field but f is reset to null, zero or false, leaving only the SKU list; this
            // fixes the outcome of several checks below.
            e.c.a.a.f_2 billingFlowParams = new e.c.a.a.f_2(null);
            billingFlowParams.a = null;
            billingFlowParams.d = null;
            billingFlowParams.b = null;
            billingFlowParams.c = null;
            billingFlowParams.e = 0;
            billingFlowParams.f = params.a;
            billingFlowParams.g = false;
            session.requireClient();
            e.c.a.a.d_2 client = (e.c.a.a.d_2) session.billingClient;
            e.c.a.a.g_2 result;
            // Each path through the labeled block assigns result exactly once. Failure paths also
            // pass it to client.b and leave with break, while the success path falls through to
            // the final assignment of u.k.
            launch:
            {
                // When client.a() is false, the launch stops at once with u.l.
                if (!client.a()) {
                    result = e.c.a.a.u.l;
                    client.b(result);
                } else {
                    ArrayList<SkuDetails> skuList = new ArrayList<>();
                    skuList.addAll(billingFlowParams.f);
                    // The first SKU decides the item type and later supplies the token and package
                    // name sent with the request.
                    SkuDetails skuDetails = skuList.get(0);
                    String skuType = skuDetails.b();
                    // Subscription SKUs need client.h; without it the flow ends with u.n.
                    if (skuType.equals("subs") && !client.h) {
                        e.h.b.d.g.l.b.f("BillingClient",
                                "Current client doesn't support subscriptions.");
                        result = e.c.a.a.u.n;
                        client.b(result);
                    } else {
                        // Since b was set to null above, hasOldSku is false here, so the next
                        // check passes regardless of client.i.
                        boolean hasOldSku = billingFlowParams.b != null;
                        if (!hasOldSku || client.i) {
                            // allHavePackageName stays true only when every c() is non-empty; one
                            // empty value makes it false and stops the scan.
                            boolean allHavePackageName = true;
                            for (SkuDetails details : billingFlowParams.f) {
                                if (details.c().isEmpty()) {
                                    allHavePackageName = false;
                                    break;
                                }
                            }
                            // With a and d null, e zero and g false, hasExtraParams equals
                            // allHavePackageName. A single SKU with a non-empty c() therefore
                            // needs client.j, and without it the result is u.h.
                            boolean hasExtraParams = billingFlowParams.g || billingFlowParams.a != null
                                    || billingFlowParams.d != null || billingFlowParams.e != 0
                                    || allHavePackageName;
                            if (hasExtraParams && !client.j) {
                                e.h.b.d.g.l.b.f("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = e.c.a.a.u.h;
                                client.b(result);
                            } else {
                                // Builds a comma-separated list of the SKUs' string forms for the
                                // logs; two entries give "X, Y".
                                String skuListText = "";
                                for (int index = 0; index < skuList.size(); index++) {
                                    skuListText = skuListText + skuList.get(index);
                                    if (index < skuList.size() - 1) {
                                        skuListText = skuListText + ", ";
                                    }
                                }
                                e.h.b.d.g.l.b.c("BillingClient",
                                        "Constructing buy intent for " + skuListText + ", item type: " + skuType);
                                Future future;
                                // With client.j set, the request carries a Bundle of extras;
                                // otherwise hasOldSku chooses a plain request.
                                if (client.j) {
                                    boolean k = client.k;
                                    boolean n = client.n;
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", client.b_3);
                                    // Each optional extra is added only when set, so a zero
                                    // proration, empty strings and false flags leave their keys
                                    // out of the Bundle.
                                    int prorationMode = billingFlowParams.e;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.a)) {
                                        extraParams.putString("accountId", billingFlowParams.a);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                        extraParams.putString("obfuscatedProfileId", billingFlowParams.d);
                                    }
                                    if (billingFlowParams.g) {
                                        extraParams.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                        extraParams.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{billingFlowParams.b})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                        extraParams.putString("oldSkuPurchaseToken", billingFlowParams.c);
                                    }
                                    // enablePendingPurchases needs both client.k and client.n.
                                    if (k && n) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }
                                    // optString yields an empty string when skuDetailsToken is
                                    // missing, so the key is then omitted.
                                    if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                        extraParams.putString("skuDetailsToken",
                                                skuDetails.b.optString("skuDetailsToken"));
                                    }
                                    if (!TextUtils.isEmpty(skuDetails.c())) {
                                        extraParams.putString("skuPackageName", skuDetails.c());
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }
                                    // The first SKU travels as skuDetails, and every further one
                                    // is listed by a() under additionalSkus; three SKUs give a
                                    // list of two.
                                    if (skuList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                        for (int index = 1; index < skuList.size(); index++) {
                                            additionalSkus.add(skuList.get(index).a());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    }
                                    // With g false, apiVersion is 9 when client.k is set and 6
                                    // otherwise; 7 needs g to be true.
                                    int apiVersion = client.k ? 9 : billingFlowParams.g ? 7 : 6;
                                    // The request is submitted through client.c with 5000L, and
                                    // the returned Future is awaited below.
                                    future = client.c(new e.c.a.a.m(client, apiVersion, skuDetails, skuType,
                                            billingFlowParams, extraParams), 5000L, null);
                                } else {
                                    // hasOldSku is false here, so the e.c.a.a.o request is the one
                                    // submitted.
                                    future = hasOldSku
                                            ? client.c(new e.c.a.a.l(client, billingFlowParams, skuDetails), 5000L, null)
                                            : client.c(new e.c.a.a.o(client, skuDetails, skuType), 5000L, null);
                                }
                                try {
                                    // Waits at most 5000 ms for the buy Bundle. A timeout or
                                    // cancellation maps to u.m and any other exception to u.l,
                                    // each after a log line.
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int buyResponseCode = e.h.b.d.g.l.b.a(buyIntentBundle, "BillingClient");
                                    String debugMessage = e.h.b.d.g.l.b.e(buyIntentBundle, "BillingClient");
                                    // A nonzero code from the Bundle becomes the result together
                                    // with the Bundle's debug message, and no activity is started.
                                    if (buyResponseCode != 0) {
                                        e.h.b.d.g.l.b.f("BillingClient",
                                                "Unable to buy item, Error response code: " + buyResponseCode);
                                        e.c.a.a.g_2.a resultBuilder = e.c.a.a.g_2.a();
                                        resultBuilder.a = buyResponseCode;
                                        resultBuilder.b = debugMessage;
                                        result = resultBuilder.a();
                                        client.b(result);
                                        break launch;
                                    }
                                    // ProxyBillingActivity receives the client's result receiver
                                    // and the Bundle's BUY_INTENT pending intent, and is started
                                    // from the caller's activity.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("result_receiver", client.p);
                                    intent.putExtra("BUY_INTENT",
                                            (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException ex) {
                                    e.h.b.d.g.l.b.f("BillingClient",
                                            "Time out while launching billing flow: ; for sku: " + skuListText
                                                    + "; try to reconnect");
                                    result = e.c.a.a.u.m;
                                    client.b(result);
                                    break launch;
                                } catch (Exception ex) {
                                    e.h.b.d.g.l.b.f("BillingClient",
                                            "Exception while launching billing flow: ; for sku: " + skuListText
                                                    + "; try to reconnect");
                                    result = e.c.a.a.u.l;
                                    client.b(result);
                                    break launch;
                                }
                                // Reached only after the activity starts; unlike the failure
                                // branches, this path does not call client.b.
                                result = e.c.a.a.u.k;
                            }
                        } else {
                            e.h.b.d.g.l.b.f("BillingClient",
                                    "Current client doesn't support subscriptions update.");
                            result = e.c.a.a.u.o;
                            client.b(result);
                        }
                    }
                }
            }
            // A zero code ends the method with nothing logged or notified.
            int responseCode = result.a;
            if (responseCode == 0) {
                return;
            }
            // Code 7 is logged as an already-owned subscription; this code and every other nonzero
            // code notify the controller's listeners.
            if (responseCode == 7) {
                Log.e("ContentValues", "User already owns this subscription : " + product.sku);

                BillingController.notifyListeners(manager);
            } else {
                Log.e("ContentValues", "An error occurred during purchase, error code : " + responseCode);

                BillingController.notifyListeners(manager);
            }
        }
    }
}
