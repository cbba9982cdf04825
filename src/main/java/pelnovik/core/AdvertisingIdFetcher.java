/*
 * Looks up the advertising id on a background thread, then posts the result to the main-thread
 * handler for logging.
 */
package pelnovik.core;

public class AdvertisingIdFetcher extends Thread {

  public final EventLogger logger;

  public AdvertisingIdFetcher(EventLogger logger) {
    this.logger = logger;
  }

  @Override
  public void run() {
    String id = logger.idProvider.getId(logger.application);
    logger.mainHandler.post(new AdvertisingIdReporter(logger, id));
  }

}
