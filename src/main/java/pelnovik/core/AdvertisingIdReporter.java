/*
 * Logs a fetched advertising id as an advertising_id event on the main thread and skips a null id;
 * because started is already set, this logEvent starts no second fetch.
 */
package pelnovik.core;

public class AdvertisingIdReporter implements Runnable {

  public final EventLogger logger;

  public final String advertisingId;

  public AdvertisingIdReporter(EventLogger logger, String advertisingId) {
    this.logger = logger;
    this.advertisingId = advertisingId;
  }

  @Override
  public void run() {
    if (advertisingId != null) {
      logger.logEvent("advertising_id", advertisingId);
    }
  }

}
