/*
 * Event that pairs the SDK version with an impression-data string; ILRDListener receives it
 * through onImpressionData.
 */
package com.ralvalor.sdk.adskit.ilrd;

import androidx.annotation.NonNull;

public class ILRDEventImpressionData extends ILRDEvent {

    private String impressionData;

    public ILRDEventImpressionData(@NonNull String mopubSdkVersion, @NonNull String impressionData) {
        super(mopubSdkVersion);
        this.impressionData = impressionData;
    }

    @NonNull
    public String getImpressionData() {
        return impressionData;
    }

    @NonNull
    @Override
    public String toString() {
        // Output has no comma before the payload, for example "ILRDEvent: { mopubSdkVersion: v
        // impressionData: d }".
        return new StringBuilder("ILRDEvent: { " +
            "mopubSdkVersion: ").append(getMopubSdkVersion())
            .append(" impressionData: ").append(getImpressionData())
            .append(" }")
            .toString();
    }
}
