/*
 * Supplies a device identifier for a context; AdvertisingIdFetcher calls it off the main thread.
 */
package pelnovik.core;

import android.content.Context;

public interface DeviceIdProvider {

  String getId(Context context);

}
