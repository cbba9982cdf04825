/*
 * Base impression-level event that carries only the SDK version string; the error and
 * impression-data subclasses each add one payload string.
 */
package com.ralvalor.sdk.adskit.ilrd;

import androidx.annotation.NonNull;

public class ILRDEvent {

    private String mopubSdkVersion;

    public ILRDEvent(@NonNull String mopubSdkVersion) {
        this.mopubSdkVersion = mopubSdkVersion;
    }

    @NonNull
    public String getMopubSdkVersion() {
        return mopubSdkVersion;
    }

    @NonNull
    @Override
    public String toString() {
        // Format is "ILRDEvent: { mopubSdkVersion: <version> }", and subclasses override this
        // method to append their own field.
        return new StringBuilder("ILRDEvent: { " +
            "mopubSdkVersion: ").append(getMopubSdkVersion())
            .append(" }")
            .toString();
    }
}
