/*
 * Reports connectivity through the system ConnectivityManager, fetched once at construction. It
 * also carries the OkHttpClient that OkClientProvider fills on first use, so every provider built
 * over one probe shares that client.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.OkHttpClient;

import java.util.Objects;

public class NetworkProbe {
    /**
     * Null until the first OkClientProvider.client call builds it.
     */
    public OkHttpClient client;

   public final Context context;
    public final ConnectivityManager connectivityManager;

    public NetworkProbe(Context context) {
      Objects.requireNonNull(context, "Object can not be null");
      this.context = context;
      // getSystemService can return null, and the cast keeps that null for isNetworkAvailable to
      // handle.
      Object service = this.context.getSystemService("connectivity");
      this.connectivityManager = (ConnectivityManager) service;
   }

    // Treats a missing ConnectivityManager as connected.
    public static boolean isNetworkAvailable(NetworkProbe probe) {
      ConnectivityManager manager = probe.connectivityManager;
      boolean available = true;
      if (manager != null) {
         NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
         // A network that is still connecting counts as available, but no active network gives
         // false.
         if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            available = false;
         }
      }
      return available;
   }
}
