/*
 * Flattens the base config into the values the transport and pipeline read, and fixes the SDK
 * version string sent with requests.
 */
package pelnovik.core;

import billing.config.BaseConfig;
import billing.config.store.Store;

public class SdkConfig {

  public final BaseConfig config;

  public final String appVersion;

  public final String customerUserId;

  public final String sdkVersion;

  public final Store storeDistribution;

  public SdkConfig(BaseConfig config) {
    this.config = config;
    this.appVersion = config.versionName;
    this.customerUserId = config.userId;
    this.sdkVersion = "2.02.02";
    this.storeDistribution = config.store;
  }

  /**
   * True exactly when logs are disabled; this switches both the endpoint host and the X-Env
   * header.
   */
  public boolean isProduction() {
    return !config.logsEnabled;
  }

}
