/*
 * Event that pairs the SDK version with an error message; ILRDListener receives it through
 * onImpressionError.
 */
package com.ralvalor.sdk.adskit.ilrd;

import androidx.annotation.NonNull;

public class ILRDEventError extends ILRDEvent {

    /**
     * String constant that callers can pass as the errorMessage argument.
     */
    public static final String NO_IMPRESSION_DATA = "irld_no_impression_data";
    private String errorMessage;

    public ILRDEventError(@NonNull String mopubSdkVersion, @NonNull String errorMessage) {
        super(mopubSdkVersion);
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    @NonNull
    @Override
    public String toString() {
        // Keeps the base "ILRDEvent" prefix, giving for example "ILRDEvent: { mopubSdkVersion: v,
        // errorMessage: m }".
        return new StringBuilder("ILRDEvent: { " +
            "mopubSdkVersion: ").append(getMopubSdkVersion())
            .append(", errorMessage: ").append(getErrorMessage())
            .append(" }")
            .toString();
    }
}
