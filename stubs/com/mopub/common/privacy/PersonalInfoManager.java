// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls. GDPR is taken to apply; the status starts unknown (so the consent
// dialog is wanted) and changes only through grantConsent / revokeConsent, telling the subscribers.
package com.mopub.common.privacy;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoManager {
    private final List<ConsentStatusChangeListener> listeners = new ArrayList<>();
    private ConsentStatus status = ConsentStatus.UNKNOWN;

    public Boolean gdprApplies() {
        return Boolean.TRUE;
    }

    public ConsentStatus getPersonalInfoConsentStatus() {
        return status;
    }

    public boolean shouldShowConsentDialog() {
        return status == ConsentStatus.UNKNOWN;
    }

    public void grantConsent() {
        setStatus(ConsentStatus.EXPLICIT_YES);
    }

    public void revokeConsent() {
        setStatus(ConsentStatus.EXPLICIT_NO);
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void setStatus(ConsentStatus newStatus) {
        ConsentStatus oldStatus = status;
        if (oldStatus == newStatus) {
            return;
        }
        status = newStatus;
        for (ConsentStatusChangeListener listener : new ArrayList<>(listeners)) {
            listener.onConsentStateChange(oldStatus, newStatus, newStatus == ConsentStatus.EXPLICIT_YES);
        }
    }
}
