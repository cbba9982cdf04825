/*
 * Immutable value object recording one step of the consent flow as an int type code;
 * ConsentActivity builds one for each button click and hands it to the consent manager's
 * listeners.
 */
package com.ralvalor.sdk.adskit.consent;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserConsentEvent {

    public static final int TYPE_CONSENT_SCREEN_DISPLAYED = 1;

    public static final int TYPE_CONSENT_SCREEN_BTN_ACCEPT_CLICKED = 2;

    public static final int TYPE_CONSENT_SCREEN_BTN_DECLINE_CLICKED = 3;

    public static final int TYPE_CONSENT_SCREEN_SKIPPED_ALREADY_ACCEPTED = 4;

    public static final int TYPE_CONSENT_SCREEN_SKIPPED_BY_MOPUB = 5;

    /**
     * With SOURCE retention, the allowed codes are checked only by lint at compile time, so the
     * constructor stores any int it is given without checking it at runtime.
     */
    @IntDef({
        TYPE_CONSENT_SCREEN_DISPLAYED,
        TYPE_CONSENT_SCREEN_BTN_ACCEPT_CLICKED,
        TYPE_CONSENT_SCREEN_BTN_DECLINE_CLICKED,
        TYPE_CONSENT_SCREEN_SKIPPED_ALREADY_ACCEPTED,
        TYPE_CONSENT_SCREEN_SKIPPED_BY_MOPUB,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    private final int eventType;

    public UserConsentEvent(@EventType int eventType) {
        this.eventType = eventType;
    }

    @EventType
    public int getEventType() {
        return eventType;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw int code rather than a name; for example,
        // TYPE_CONSENT_SCREEN_BTN_ACCEPT_CLICKED gives "UserConsentEvent: {type: 2 }".
        return new StringBuilder("UserConsentEvent: {" +
            "type: ").append(getEventType())
            .append(" }")
            .toString();
    }
}
