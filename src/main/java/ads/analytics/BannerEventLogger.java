/*
 * Turns banner ad events delivered through BannerListener into analytics records.
 * onBannerEventReceived switches on the event's numeric status, checks that the object is the
 * subtype that status implies, casts it and hands its fields to one of three private helpers. Each
 * helper builds a flat JSON object of placement, network and mediation fields with type fixed to
 * BANNER, serializes it and passes it with a versioned event name to the shared EventLogger.
 * Statuses other than 3001, 3002 and 3005 log nothing.
 */
package ads.analytics;

import com.ralvalor.sdk.adskit.banner.BannerEvent;
import com.ralvalor.sdk.adskit.banner.BannerEventLayerAdNetwork;
import com.ralvalor.sdk.adskit.banner.BannerEventLayerAdNetworkError;
import com.ralvalor.sdk.adskit.banner.BannerListener;

import pelnovik.core.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation of the BannerListener that logs ad events through the {@link EventLogger}.
 */
public class BannerEventLogger implements BannerListener {

    /**
     * Sink for every record built here. It is set once and never null-checked, so a null logger
     * only fails, with a NullPointerException, when a handled status arrives.
     */
    public final EventLogger eventLogger;

    public BannerEventLogger(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public void onBannerEventReceived(BannerEvent bannerEvent) {
        // Dispatch follows the status code, not the runtime type. Each instanceof guard only
        // confirms that the two agree, and a mismatch throws IllegalStateException back to the
        // caller that delivered the event.
        switch (bannerEvent.getStatus()) {
            // 3001 and 3002 read the same five getters from a BannerEventLayerAdNetwork and differ
            // only in the helper they call, and so in the event name.
            case 3001:
                if (!(bannerEvent instanceof BannerEventLayerAdNetwork)) {
                    throw new IllegalStateException(
                            "A BannerEvent with this status should be of type BannerEventLayerAdNetwork"
                    );
                }

                BannerEventLayerAdNetwork requestEntry = (BannerEventLayerAdNetwork) bannerEvent;

                logAdNetworkBannerRequested(
                        bannerEvent.getMetaPlacement(),
                        requestEntry.getAdNetworkId(),
                        requestEntry.getAdNetworkPlacement(),
                        requestEntry.getAdMediationId(),
                        requestEntry.getAdMediationPlacement()
                );
                break;
            case 3002:
                if (!(bannerEvent instanceof BannerEventLayerAdNetwork)) {
                    throw new IllegalStateException(
                            "A BannerEvent with this status should be of type BannerEventLayerAdNetwork"
                    );
                }

                BannerEventLayerAdNetwork displayedEntry = (BannerEventLayerAdNetwork) bannerEvent;
                logAdNetworkBannerDisplayed(
                        bannerEvent.getMetaPlacement(),
                        displayedEntry.getAdNetworkId(),
                        displayedEntry.getAdNetworkPlacement(),
                        displayedEntry.getAdMediationId(),
                        displayedEntry.getAdMediationPlacement()
                );
                break;
            // 3005 needs the error subtype because getErrorKind and getErrorReason, which fill
            // err_kind and err_reason, are read from it.
            case 3005:
                if (!(bannerEvent instanceof BannerEventLayerAdNetworkError)) {
                    throw new IllegalStateException(
                            "A BannerEvent with this status should be of type BannerEventLayerAdNetworkError"
                    );
                }

                BannerEventLayerAdNetworkError errorEntry =
                        (BannerEventLayerAdNetworkError) bannerEvent;
                logAdNetworkBannerError(
                        errorEntry.getMetaPlacement(),
                        errorEntry.getAdNetworkId(),
                        errorEntry.getAdNetworkPlacement(),
                        errorEntry.getAdMediationId(),
                        errorEntry.getAdMediationPlacement(),
                        errorEntry.getErrorKind(),
                        errorEntry.getErrorReason()
                );
                break;
            // Any other status, including 3003 and the 1000 and 2000 codes the interstitial logger
            // handles, is dropped without logging or error.
            default:
                break;
        }
    }

    private void logAdNetworkBannerRequested(
            String metaPlacement,
            String adNetworkId,
            String adNetworkPlacement,
            String adMediationId,
            String adMediationPlacement
    ) {
        // Key order follows the put chain. With org.json, putting a null value removes the key
        // instead of writing null, so a missing id simply leaves that field out.
        String metadata;

        try {
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("adn_id", adNetworkId)
                    .put("adn_placement", adNetworkPlacement)
                    .put("type", "BANNER")
                    .put("med_id", adMediationId)
                    .put("med_placement", adMediationPlacement)
                    .toString();
        } catch (JSONException exception) {
            // The checked JSONException is rethrown as an unchecked IllegalStateException, so the
            // listener method needs no throws clause.
            throw new IllegalStateException("Error when create JSONObject for EventAdNetworkRequested event.");
        }

        // The interstitial logger uses this same event name; only the type field, BANNER here,
        // tells the two formats apart.
        eventLogger.logEvent("adnetwork_requested_v1", metadata);
    }

    private void logAdNetworkBannerDisplayed(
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
                    .put("type", "BANNER")
                    .put("med_id", adMediationId)
                    .put("med_placement", adMediationPlacement)
                    .toString();
        } catch (JSONException exception) {
            throw new IllegalStateException("Error when create JSONObject for EventAdNetworkDisplayed event.");
        }

        // Same six keys as the request record; only the event name differs.
        eventLogger.logEvent("adnetwork_displayed_v1", metadata);
    }

    private void logAdNetworkBannerError(
            String metaPlacement,
            String adNetworkId,
            String adNetworkPlacement,
            String adNetworkMediationId,
            String adNetworkMediationPlacement,
            String errorKind,
            String errorReason
    ) {
        String metadata;

        try {
            // The error record is the request key set followed by err_kind and err_reason.
            metadata = new JSONObject()
                    .put("mwm_placement", metaPlacement)
                    .put("adn_id", adNetworkId)
                    .put("adn_placement", adNetworkPlacement)
                    .put("type", "BANNER")
                    .put("med_id", adNetworkMediationId)
                    .put("med_placement", adNetworkMediationPlacement)
                    .put("err_kind", errorKind)
                    .put("err_reason", errorReason)
                    .toString();
        } catch (JSONException exception) {
            throw new IllegalStateException("Error when create JSONObject for EventAdNetworkError event.");
        }

        eventLogger.logEvent("adnetwork_error_v1", metadata);
    }
}
