/*
 * Converts native-ad lifecycle events from the ad SDK into versioned analytics events. The
 * callback routes on the event's numeric status and recognises three statuses. For each one it
 * checks that the event is the subtype expected to carry that status's fields, copies those fields
 * into a JSONObject tagged with type NATIVE, and sends the serialised object through the shared
 * logger. Any other status is dropped without logging.
 */
package ads.analytics;

import com.ralvalor.sdk.adskit.nativead.NativeAdEvent;
import com.ralvalor.sdk.adskit.nativead.NativeAdEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.nativead.NativeAdEventLayerAdNetworkError;
import com.ralvalor.sdk.adskit.nativead.NativeAdListener;

import pelnovik.core.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdAnalyticsListener implements NativeAdListener {
    /**
     * Receives one logEvent call per recognised event; the listener keeps no other state between
     * callbacks.
     */
    public final EventLogger tracker;

    public NativeAdAnalyticsListener(EventLogger tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onNativeAdEventReceived(NativeAdEvent nativeAdEvent) {
        // Statuses are compared as plain ints, and the same numbers mean different things in the
        // rewarded-video listener, where 3003 is a reward rather than an error, so check each
        // mapping before copying a case between the two.
        switch (nativeAdEvent.getStatus()) {
            case 3001:
                // A status whose event is not the expected subtype is treated as a broken
                // contract: the IllegalStateException escapes to whatever dispatched the callback,
                // and nothing is logged.
                if (nativeAdEvent instanceof NativeAdEventLayerAdNetwork) {
                    NativeAdEventLayerAdNetwork adNetworkLayer = (NativeAdEventLayerAdNetwork) nativeAdEvent;
                    String metaPlacement = adNetworkLayer.getMetaPlacement();
                    String adNetworkId = adNetworkLayer.getAdNetworkId();
                    String adNetworkPlacement = adNetworkLayer.getAdNetworkPlacement();
                    String adMediationId = adNetworkLayer.getAdMediationId();
                    String adMediationPlacement = adNetworkLayer.getAdMediationPlacement();
                    String infoMessage;
                    try {
                        // A null getter result drops its key instead of writing a JSON null, so
                        // consumers of these records must treat every key as optional.
                        JSONObject json = new JSONObject();
                        json.put("mwm_placement", metaPlacement);
                        json.put("adn_id", adNetworkId);
                        json.put("adn_placement", adNetworkPlacement);
                        // The type tag is the only field that separates these records from the
                        // rewarded-video ones, which are logged under the same event names.
                        json.put("type", "NATIVE");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkRequested event.");
                    }
                    // Status 3001 yields adnetwork_requested_v1 with six keys: placement, network
                    // id and placement, type tag, and mediation id and placement.
                    tracker.logEvent("adnetwork_requested_v1", infoMessage);
                } else {
                    throw new IllegalStateException("A NativeAdEvent with this status should be of type NativeAdEventLayerAdNetwork");
                }
                break;
            case 3003:
                // Status 3003 requires the error subtype, which adds err_kind and err_reason to
                // the six shared keys, for eight keys in all.
                if (nativeAdEvent instanceof NativeAdEventLayerAdNetworkError) {
                    NativeAdEventLayerAdNetworkError adNetworkErrorLayer = (NativeAdEventLayerAdNetworkError) nativeAdEvent;
                    String metaPlacement = adNetworkErrorLayer.getMetaPlacement();
                    String adNetworkId = adNetworkErrorLayer.getAdNetworkId();
                    String adNetworkPlacement = adNetworkErrorLayer.getAdNetworkPlacement();
                    String adMediationId = adNetworkErrorLayer.getAdMediationId();
                    String adMediationPlacement = adNetworkErrorLayer.getAdMediationPlacement();
                    String errorKind = adNetworkErrorLayer.getErrorKind();
                    String errorReason = adNetworkErrorLayer.getErrorReason();
                    String infoMessage;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("mwm_placement", metaPlacement);
                        json.put("adn_id", adNetworkId);
                        json.put("adn_placement", adNetworkPlacement);
                        json.put("type", "NATIVE");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        json.put("err_kind", errorKind);
                        json.put("err_reason", errorReason);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkError event.");
                    }
                    tracker.logEvent("adnetwork_error_v1", infoMessage);
                } else {
                    throw new IllegalStateException("A NativeAdEvent with this status should be of type NativeAdEventLayerAdNetworkError");
                }
                break;
            // Status 3002 logs the same six keys as 3001 under adnetwork_displayed_v1; only the
            // event name and the exception text differ.
            case 3002:
                if (nativeAdEvent instanceof NativeAdEventLayerAdNetwork) {
                    NativeAdEventLayerAdNetwork adNetworkLayer = (NativeAdEventLayerAdNetwork) nativeAdEvent;
                    String metaPlacement = adNetworkLayer.getMetaPlacement();
                    String adNetworkId = adNetworkLayer.getAdNetworkId();
                    String adNetworkPlacement = adNetworkLayer.getAdNetworkPlacement();
                    String adMediationId = adNetworkLayer.getAdMediationId();
                    String adMediationPlacement = adNetworkLayer.getAdMediationPlacement();
                    String infoMessage;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("mwm_placement", metaPlacement);
                        json.put("adn_id", adNetworkId);
                        json.put("adn_placement", adNetworkPlacement);
                        json.put("type", "NATIVE");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkDisplayed event.");
                    }
                    tracker.logEvent("adnetwork_displayed_v1", infoMessage);
                } else {
                    throw new IllegalStateException("A NativeAdEvent with this status should be of type NativeAdEventLayerAdNetwork");
                }
                break;
            // Any other status produces neither an event nor an exception.
            default:
                break;
        }
    }
}
