/*
 * Answers whether the device has an active network, and gives the pipeline access to the SDK's
 * config through manager.
 */
package pelnovik.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnectivity implements DefaultEventPipeline.Connectivity {

  public final PelnoVikSdk manager;

  public final Context context;

  public NetworkConnectivity(PelnoVikSdk pelnoVikSdk, Context context) {
    this.manager = pelnoVikSdk;
    this.context = context;
  }

  /**
   * Connecting counts as online, so a record may go to pendingEvents while the link is still
   * coming up; no active network gives false.
   */
  public boolean isOnline() {
    ConnectivityManager connMgr = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnectedOrConnecting();
  }

}
