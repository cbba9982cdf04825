/*
 * Maps interstitial ad events received through InterstitialListener to analytics records.
 * onInterstitialEventReceived switches on the event status, confirms the event is the subtype that
 * status requires, casts it and calls one of six private helpers. Each helper serializes a flat
 * JSON object and passes it with a versioned event name to the shared EventLogger. Mediation
 * events (2000, 2001) carry placement and mediation fields, network events (3001, 3002, 3003) add
 * the network id and placement, and the skipped-show event (1000) carries only a placement and a
 * reason; any other status is ignored.
 */
package ads.analytics;

import com.ralvalor.sdk.adskit.interstitial.InterstitialEvent;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerAdMediation;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerAdNetworkError;
import com.ralvalor.sdk.adskit.interstitial.InterstitialEventLayerSdkShowSkipped;
import com.ralvalor.sdk.adskit.interstitial.InterstitialListener;

import pelnovik.core.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation of the InterstitialListener that logs ad events through the {@link EventLogger}.
 */
public class InterstitialEventLogger implements InterstitialListener {

    /**
     * Shared sink for all six record kinds. It is not null-checked, so a null logger shows up as a
     * NullPointerException only once a handled status arrives.
     */
    public final EventLogger eventLogger;

    public InterstitialEventLogger(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public void onInterstitialEventReceived(InterstitialEvent interstitialEvent) {
        // Case order is irrelevant because each case ends in break. Each instanceof guard must
        // name the subtype whose getters the case reads, and a mismatch throws
        // IllegalStateException before the cast could raise a ClassCastException.
        switch (interstitialEvent.getStatus()) {
            // 2000 and 2001 both need a mediation-layer event and lead to admediation_requested_v1
            // and admediation_try_to_display_v1 respectively, with no network fields.
            case 2000:
                if (!(interstitialEvent instanceof InterstitialEventLayerAdMediation)) {
                    throw new IllegalStateException(
                            "An InterstitialEvent with this status should be of type"
                                    + " InterstitialEventLayerAdMediation"
                    );
                }

                InterstitialEventLayerAdMediation requestEntry =
                        (InterstitialEventLayerAdMediation) interstitialEvent;
                logAdMediationInterstitialRequested(
                        requestEntry.getMetaPlacement(),
                        requestEntry.getAdMediationId(),
                        requestEntry.getAdMediationPlacement()
                );
                break;
            // 2001 reads the same three fields as 2000; only its event name, not its content,
            // records that a display was attempted.
            case 2001:
                if (!(interstitialEvent instanceof InterstitialEventLayerAdMediation)) {
                    throw new IllegalStateException(
                            "An InterstitialEvent with this status should be of type"
                                    + " InterstitialEventLayerAdMediation"
                    );
                }

                InterstitialEventLayerAdMediation displayEntry = (InterstitialEventLayerAdMediation) interstitialEvent;
                logAdMediationInterstitialTriedToDisplay(
                        interstitialEvent.getMetaPlacement(),
                        displayEntry.getAdMediationId(),
                        displayEntry.getAdMediationPlacement()
                );
                break;
            // 3001 and 3002 produce the same event names as the banner logger,
            // adnetwork_requested_v1 and adnetwork_displayed_v1, and are told apart from it only
            // by type INTERSTITIAL.
            case 3001:
                if (!(interstitialEvent instanceof InterstitialEventLayerAdNetwork)) {
                    throw new IllegalStateException(
                            "An InterstitialEvent with this status should be of type"
                                    + " InterstitialEventLayerAdNetwork"
                    );
                }

                InterstitialEventLayerAdNetwork requestedEntry = (InterstitialEventLayerAdNetwork) interstitialEvent;
                logAdNetworkInterstitialRequested(
                        requestedEntry.getMetaPlacement(),
                        requestedEntry.getAdNetworkId(),
                        requestedEntry.getAdNetworkPlacement(),
                        requestedEntry.getAdMediationId(),
                        requestedEntry.getAdMediationPlacement()
                );
                break;
            // Status 1000 is the only case whose record has no type or mediation keys; it logs
            // just the placement and the reason from the skipped-show subtype.
            case 1000:
                if (!(interstitialEvent instanceof InterstitialEventLayerSdkShowSkipped)) {
                    throw new IllegalStateException(
                            "An InterstitialEvent with this status should be of type"
                                    + " InterstitialEventLayerSdkShowSkipped"
                    );
                }

                InterstitialEventLayerSdkShowSkipped skippedEntry = (InterstitialEventLayerSdkShowSkipped) interstitialEvent;
                logSkippedInterstitialSDK(
                        skippedEntry.getMetaPlacement(),
                        skippedEntry.getReason()
                );
                break;
            case 3002:
                if (!(interstitialEvent instanceof InterstitialEventLayerAdNetwork)) {
                    throw new IllegalStateException(
                            "An InterstitialEvent with this status should be of type"
                                    + " InterstitialEventLayerAdNetwork"
                    );
                }

                InterstitialEventLayerAdNetwork displayedEntry = (InterstitialEventLayerAdNetwork) interstitialEvent;
                logAdNetworkInterstitialDisplayed(
                        displayedEntry.getMetaPlacement(),
                        displayedEntry.getAdNetworkId(),
                        displayedEntry.getAdNetworkPlacement(),
                        displayedEntry.getAdMediationId(),
                        displayedEntry.getAdMediationPlacement()
                );
                break;
            // The network error status here is 3003, while the banner logger uses 3005 for the
            // same adnetwork_error_v1 record, so the two status spaces do not line up.
            case 3003:
                if (!(interstitialEvent instanceof InterstitialEventLayerAdNetworkError)) {
                    throw new IllegalStateException(
                            "An InterstitialEvent with this status should be of type"
                                    + " InterstitialEventLayerAdNetworkError"
                    );
                }

                InterstitialEventLayerAdNetworkError errorEntry =
                        (InterstitialEventLayerAdNetworkError) interstitialEvent;

                logAdNetworkInterstitialError(
                        errorEntry.getMetaPlacement(),
                        errorEntry.getAdNetworkId(),
                        errorEntry.getAdNetworkPlacement(),
                        errorEntry.getAdMediationId(),
                        errorEntry.getAdMediationPlacement(),
                        errorEntry.getErrorKind(),
                        errorEntry.getErrorReason()
                );
                break;
            // Unlisted statuses, including 3005, return without logging.
            default:
                break;
        }
    }

    /**
     * Mediation records have four keys: mwm_placement, type, med_id and med_placement. With
     * org.json, a null argument removes its key rather than writing a null value.
     */
    private void logAdMediationInterstitialRequested(
            String metaPlacement,
            String adMediationId,
            String adMediationPlacement
    ) {
        String metadata;

        try {
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("type", "INTERSTITIAL")
                    .put("med_id", adMediationId)
                    .put("med_placement", adMediationPlacement)
                    .toString();
        } catch (JSONException exception) {
            // Each helper turns the checked JSONException into an unchecked IllegalStateException,
            // so a failure escapes onInterstitialEventReceived without a throws clause.
            throw new IllegalStateException("Error when create JSONObject for EventAdMediationRequested event.");
        }

        eventLogger.logEvent("admediation_requested_v1", metadata);
    }

    private void logAdMediationInterstitialTriedToDisplay(
            String metaPlacement,
            String adMediationId,
            String adMediationPlacement
    ) {
        String metadata;

        try {
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("type", "INTERSTITIAL")
                    .put("med_id", adMediationId)
                    .put("med_placement", adMediationPlacement)
                    .toString();
        } catch (JSONException exception) {
            throw new IllegalStateException("Error when create JSONObject for EventAdMediationRequested event.");
        }

        // The JSON body is identical to the mediation request record; only this event name
        // separates the two.
        eventLogger.logEvent("admediation_try_to_display_v1", metadata);
    }

    /**
     * Network records hold six keys, with type placed between the network and mediation pairs. The
     * key set matches the banner logger's except for the type value.
     */
    private void logAdNetworkInterstitialRequested(
            String metaPlacement,
            String adNetworkId,
            String adNetworkPlacement,
            String adMediationId,
            String adMediationPlacement
    ) {
        String metadata;

        try {
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("adn_id", adNetworkId)
                    .put("adn_placement", adNetworkPlacement)
                    .put("type", "INTERSTITIAL")
                    .put("med_id", adMediationId)
                    .put("med_placement", adMediationPlacement)
                    .toString();
        } catch (JSONException exception) {
            throw new IllegalStateException("Error when create JSONObject for EventAdNetworkRequested event.");
        }

        // Shares this name with the banner request record, so filtering by event name alone
        // returns both formats.
        eventLogger.logEvent("adnetwork_requested_v1", metadata);
    }

    private void logAdNetworkInterstitialDisplayed(
            String metaPlacement,
            String adNetworkId,
            String adNetworkPlacement,
            String adMediationId,
            String adMediationPlacement
    ) {
        String metadata;

        try {
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("adn_id", adNetworkId)
                    .put("adn_placement", adNetworkPlacement)
                    .put("type", "INTERSTITIAL")
                    .put("med_id", adMediationId)
                    .put("med_placement", adMediationPlacement)
                    .toString();
        } catch (JSONException exception) {
            throw new IllegalStateException("Error when create JSONObject for EventAdNetworkDisplayed event.");
        }

        eventLogger.logEvent("adnetwork_displayed_v1", metadata);
    }

    /**
     * Appends err_kind and err_reason after the six request keys, both read directly from the
     * error subtype's getters.
     */
    private void logAdNetworkInterstitialError(
            String metaPlacement,
            String adNetworkId,
            String adNetworkPlacement,
            String adMediationId,
            String adMediationPlacement,
            String errorKind,
            String errorReason
    ) {
        String metadata;

        try {
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("adn_id", adNetworkId)
                    .put("adn_placement", adNetworkPlacement)
                    .put("type", "INTERSTITIAL")
                    .put("med_id", adMediationId)
                    .put("med_placement", adMediationPlacement)
                    .put("err_kind", errorKind)
                    .put("err_reason", errorReason)
                    .toString();
        } catch (JSONException exception) {
            throw new IllegalStateException("Error when create JSONObject for EventAdNetworkError event.");
        }

        // Same name as the banner error record, even though the triggering status differs between
        // the two loggers.
        eventLogger.logEvent("adnetwork_error_v1", metadata);
    }

    /**
     * The record has no type key, so the event name alone marks it as an interstitial skip; a null
     * reason drops the reason key.
     */
    private void logSkippedInterstitialSDK(String metaPlacement, String reason) {
        String metadata;

        try {
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("reason", reason)
                    .toString();
        } catch (JSONException exception) {
            throw new IllegalStateException("Error when create JSONObject for EventAdSdkInterstitialSkipped event.");
        }

        eventLogger.logEvent("adsdk_interstitial_skipped_v1", metadata);
    }
}
