/*
 * Reports whether the device is online by asking the system ConnectivityManager for its active
 * network.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidConnectivityChecker implements ConnectivityChecker {

    public final ConnectivityManager connectivityManager;

    public AndroidConnectivityChecker(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");

        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and false; a network that exists but is not connected also
        // gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
