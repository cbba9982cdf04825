package tracking.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameters of a screen's dismiss event: why it closed, the product involved (may be empty) and the
 * screen it was opened from, as a JSON string.
 */
public final class DismissParams {

    private DismissParams() {}

    public static String build(String reason, String productId, String source) {
        JSONObject object = new JSONObject();
        try {
            object.put("reason", reason);
            object.put("product_id", productId);
            object.put("source", source);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
