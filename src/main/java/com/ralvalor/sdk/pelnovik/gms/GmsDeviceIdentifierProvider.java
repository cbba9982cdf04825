/*
 * Fetches the device's advertising ID through Google Play services. It returns null instead of
 * throwing when the lookup fails with an I/O error or when Play services is missing or needs
 * repair, and it logs each failure.
 */
package com.ralvalor.sdk.pelnovik.gms;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import pelnovik.core.DeviceIdProvider;

import java.io.IOException;

/**
 * The GMS-based implementation of the {@link DeviceIdProvider} interface. Uses the GMS advertising
 * id API request an Advertising ID for the device.
 */
@Keep
public class GmsDeviceIdentifierProvider
        implements DeviceIdProvider {
    private static final String TAG = "GoogleEventLoggerDelegate";

    @Override
    public String getId(@NonNull final Context context) {
        try {
            // getAdvertisingIdInfo blocks while it talks to Play services, so this call is not
            // meant for the main thread.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (final IOException
                | GooglePlayServicesNotAvailableException
                | GooglePlayServicesRepairableException exception) {
            Log.e(TAG, "Retrieve GAID failed", exception);
            return null;
        }
    }
}
