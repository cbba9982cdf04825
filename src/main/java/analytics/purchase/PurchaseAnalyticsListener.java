package analytics.purchase;

import app.billing.BillingCallbacks;
import pelnovik.core.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseAnalyticsListener implements BillingCallbacks.StateListener {

    /**
     * Receives the purchase events.
     */
    public final EventLogger tracker;

    /**
     * @param tracker To track purchases.
     */
    public PurchaseAnalyticsListener(EventLogger tracker) {
        this.tracker = tracker;
    }

    /**
     * Errors are ignored.
     * @param throwable The error
     */
    @Override
    public void onError(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Logs a purchased in-app transaction.
     * @param sku The product identifier
     * @param orderId The transaction identifier
     */
    @Override
    public void onPurchase(String sku, String orderId, boolean canceled, boolean ongoing) {
        // canceled and ongoing are never read, so every call is logged with the state "purchased".
        // A JSONException drops the event without any trace.
        try {
            JSONObject payload = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null sku or orderId leaves
            // that field out of the payload.
            payload.put("product_identifier", sku);
            payload.put("transaction_identifier", orderId);
            payload.put("transaction_state", "purchased");
            // The payload is passed as a JSON string, not as an object.
            this.tracker.logEvent("inapp_transaction", payload.toString());
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onReady() {
    }
}
