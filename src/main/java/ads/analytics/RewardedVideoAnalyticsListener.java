/*
 * Maps rewarded-video lifecycle events from the ad SDK onto analytics events at three layers:
 * mediation requests and display attempts; network requests, displays, rewards, errors and
 * timeouts; and an SDK-level display timeout. The single callback switches on the numeric status
 * and casts the event to the subtype that status is expected to carry. It then copies that
 * subtype's fields into a JSONObject and passes the serialised text to the shared logger. Every
 * branch except the SDK-level timeout also tags the record with type REWARD. An event of the wrong
 * subtype throws instead of being logged, and unlisted statuses are ignored.
 */
package ads.analytics;

import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEvent;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdMediation;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdNetworkError;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerSdkTimeout;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoListener;

import pelnovik.core.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardedVideoAnalyticsListener implements RewardedVideoListener {
    /**
     * The listener's only state; each recognised status results in exactly one logEvent call on
     * it.
     */
    public final EventLogger tracker;

    /**
     * The logger is stored without a null check, so a null tracker only fails when the first
     * recognised event reaches logEvent.
     */
    public RewardedVideoAnalyticsListener(EventLogger tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onRewardedVideoEventReceived(RewardedVideoEvent rewardedVideoEvent) {
        // Every case ends in break, so exactly one branch runs and the order of the cases has no
        // effect on dispatch.
        switch (rewardedVideoEvent.getStatus()) {
            // Status 2000 is a mediation-layer event, so its record has four keys: placement, type
            // tag and the two mediation fields, with no network keys.
            case 2000:
                // A mismatched subtype raises IllegalStateException to the caller of this listener
                // and logs nothing; every case below follows the same rule, and the cast after it
                // cannot fail.
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerAdMediation) {
                    RewardedVideoEventLayerAdMediation adMediationLayer = (RewardedVideoEventLayerAdMediation) rewardedVideoEvent;
                    String metaPlacement = adMediationLayer.getMetaPlacement();
                    String adMediationId = adMediationLayer.getAdMediationId();
                    String adMediationPlacement = adMediationLayer.getAdMediationPlacement();
                    String infoMessage;
                    try {
                        // JSONObject escapes the strings, and a null getter value leaves its key
                        // out rather than writing null.
                        JSONObject json = new JSONObject();
                        json.put("mwm_placement", metaPlacement);
                        // type is the fixed string REWARD in all seven mediation and network
                        // branches; only status 1001 omits it.
                        json.put("type", "REWARD");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdMediationRequested event.");
                    }
                    tracker.logEvent("admediation_requested_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerAdMediation");
                }
                break;
            // Status 2004 builds the same four-key record as 2000 and differs only in the logged
            // name, admediation_try_to_display_v1.
            case 2004:
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerAdMediation) {
                    RewardedVideoEventLayerAdMediation adMediationLayer = (RewardedVideoEventLayerAdMediation) rewardedVideoEvent;
                    String metaPlacement = adMediationLayer.getMetaPlacement();
                    String adMediationId = adMediationLayer.getAdMediationId();
                    String adMediationPlacement = adMediationLayer.getAdMediationPlacement();
                    String infoMessage;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("mwm_placement", metaPlacement);
                        json.put("type", "REWARD");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdMediationRequested event.");
                    }
                    tracker.logEvent("admediation_try_to_display_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerAdMediation");
                }
                break;
            // Status 3001 is the network-layer request; it shares adnetwork_requested_v1 with the
            // native listener, and type REWARD separates the two streams.
            case 3001:
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerAdNetwork) {
                    RewardedVideoEventLayerAdNetwork adNetworkLayer = (RewardedVideoEventLayerAdNetwork) rewardedVideoEvent;
                    String metaPlacement = adNetworkLayer.getMetaPlacement();
                    String adNetworkId = adNetworkLayer.getAdNetworkId();
                    String adNetworkPlacement = adNetworkLayer.getAdNetworkPlacement();
                    String adMediationId = adNetworkLayer.getAdMediationId();
                    String adMediationPlacement = adNetworkLayer.getAdMediationPlacement();
                    String infoMessage;
                    try {
                        // Network-layer records carry six keys: the four mediation-layer ones plus
                        // adn_id and adn_placement.
                        JSONObject json = new JSONObject();
                        json.put("mwm_placement", metaPlacement);
                        json.put("adn_id", adNetworkId);
                        json.put("adn_placement", adNetworkPlacement);
                        json.put("type", "REWARD");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkRequested event.");
                    }
                    tracker.logEvent("adnetwork_requested_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerAdNetwork");
                }
                break;
            // The error status here is 3005, whereas the native listener uses 3003 for errors; in
            // this listener 3003 is a reward.
            case 3005:
                // Only the error subtype exposes err_kind and err_reason, so this is the one
                // branch that requires RewardedVideoEventLayerAdNetworkError, and its record has
                // eight keys.
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerAdNetworkError) {
                    RewardedVideoEventLayerAdNetworkError adNetworkErrorLayer = (RewardedVideoEventLayerAdNetworkError) rewardedVideoEvent;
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
                        json.put("type", "REWARD");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        json.put("err_kind", errorKind);
                        json.put("err_reason", errorReason);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkError event.");
                    }
                    // The error record reuses adnetwork_error_v1, the same name the native
                    // listener logs for its error status.
                    tracker.logEvent("adnetwork_error_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerAdNetworkError");
                }
                break;
            // Statuses 3002 and 3003 produce identical six-key records and differ only in the
            // event name, displayed versus rewarded.
            case 3002:
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerAdNetwork) {
                    RewardedVideoEventLayerAdNetwork adNetworkLayer = (RewardedVideoEventLayerAdNetwork) rewardedVideoEvent;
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
                        json.put("type", "REWARD");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkDisplayed event.");
                    }
                    tracker.logEvent("adnetwork_displayed_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerAdNetwork");
                }
                break;
            // Status 3003 logs adnetwork_rewarded_v1, the only reward event emitted by any
            // listener in this package.
            case 3003:
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerAdNetwork) {
                    RewardedVideoEventLayerAdNetwork adNetworkLayer = (RewardedVideoEventLayerAdNetwork) rewardedVideoEvent;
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
                        json.put("type", "REWARD");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkRewarded event.");
                    }
                    tracker.logEvent("adnetwork_rewarded_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerAdNetwork");
                }
                break;
            // Status 3004 adds a seventh key, timeout_duration, written as the same integer
            // literal for every event, whereas status 1001 reads its duration from the event.
            case 3004:
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerAdNetwork) {
                    RewardedVideoEventLayerAdNetwork adNetworkLayer = (RewardedVideoEventLayerAdNetwork) rewardedVideoEvent;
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
                        json.put("type", "REWARD");
                        json.put("med_id", adMediationId);
                        json.put("med_placement", adMediationPlacement);
                        // Ad network timeout in seconds
                        json.put("timeout_duration", 30);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdNetworkTimeout event.");
                    }
                    // This name is distinct from the SDK-level timeout name used by status 1001,
                    // so the two kinds of timeout never mix.
                    tracker.logEvent("adnetwork_request_timeout_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerAdNetwork");
                }
                break;
            // Status 1001 is not tied to a network or a mediation, so its record has just two
            // keys, placement and timeout_duration, and no type tag; a duration of 10 is written
            // as the JSON number 10, not as a string.
            case 1001:
                if (rewardedVideoEvent instanceof RewardedVideoEventLayerSdkTimeout) {
                    RewardedVideoEventLayerSdkTimeout sdkTimeoutLayer = (RewardedVideoEventLayerSdkTimeout) rewardedVideoEvent;
                    String metaPlacement = sdkTimeoutLayer.getMetaPlacement();
                    // The int goes into the record unchanged, with no unit conversion.
                    int timeoutDuration = sdkTimeoutLayer.getTimeoutDuration();
                    String infoMessage;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("mwm_placement", metaPlacement);
                        json.put("timeout_duration", timeoutDuration);
                        infoMessage = json.toString();
                    } catch (JSONException e) {
                        throw new IllegalStateException("Error when create JSONObject for EventAdSdkRewardedVideoDisplayTimeout event.");
                    }
                    // adsdk_rewarded_video_display_timeout_v1 is emitted only by this branch.
                    tracker.logEvent("adsdk_rewarded_video_display_timeout_v1", infoMessage);
                } else {
                    throw new IllegalStateException("An RewardedVideoEvent with this status should be of type RewardedVideoEventLayerSdkTimeout");
                }
                break;
            // Statuses outside the eight handled ones produce neither an event nor an exception.
            default:
                break;
        }
    }
}
