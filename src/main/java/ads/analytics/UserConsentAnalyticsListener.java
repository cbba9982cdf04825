/*
 * Translates consent-dialog events from the ad SDK into analytics events, choosing the event name
 * from the integer event type and sending an empty payload string with each one.
 */
package ads.analytics;

import com.ralvalor.sdk.adskit.consent.UserConsentEvent;
import com.ralvalor.sdk.adskit.consent.UserConsentListener;

import pelnovik.core.EventLogger;

public class UserConsentAnalyticsListener implements UserConsentListener {
    public final EventLogger tracker;

    public UserConsentAnalyticsListener(EventLogger tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onUserConsentEventReceived(UserConsentEvent userConsentEvent) {
        // Types 1 to 5 each map to one fixed name, and listing them out of numeric order has no
        // effect; any other type logs nothing.
        switch (userConsentEvent.getEventType()) {
            case 1:
                tracker.logEvent("gdpr_popup_display", "");
                break;
            case 4:
                tracker.logEvent("gdpr_popup_skip_already_validate", "");
                break;
            case 3:
                tracker.logEvent("gdpr_popup_click_no_thanks", "");
                break;
            case 2:
                tracker.logEvent("gdpr_popup_click_ok", "");
                break;
            case 5:
                tracker.logEvent("gdpr_popup_skip_by_mopub", "");
                break;
            default:
                break;
        }
    }
}
