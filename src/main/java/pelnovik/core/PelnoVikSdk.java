/*
 * Assembles the whole event SDK from a base config. It requires exactly one device-id provider
 * module on the classpath, starts AppsFlyer to obtain its UID, and then wires the transport, the
 * 300-event preference store, the main-thread poster and connectivity into a pipeline and logger.
 * Two static enrichers add the apps_flyer_id and vendor_id fields that EventRecord requires, so
 * events can only be built after this constructor has finished.
 */
package pelnovik.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.appsflyer.AppsFlyerLib;

import billing.config.BaseConfig;

import okhttp3.OkHttpClient;

import java.util.Objects;

public class PelnoVikSdk {

  public final SdkConfig config;

  public final OkHttpClient transport;

  public final String appsFlyerUid;

  public String vendorId;

  public EventPipeline pipeline;

  public EventLogger logger;

  public PelnoVikSdk(BaseConfig config) {
    Objects.requireNonNull(config, "Object can not be null");
    // The providers are found by class name through reflection, so only the module that is
    // actually packaged gets instantiated; a lookup failure just leaves the reference null.
    Object gmsProvider = null;
    try {
      gmsProvider = Class.forName("com.ralvalor.sdk.pelnovik.gms" +
          ".GmsDeviceIdentifierProvider").newInstance();
    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
      // nothing
    }
    Object hmsProvider = null;
    try {
      hmsProvider = Class.forName("com.ralvalor.sdk.pelnovik.hms" +
          ".HmsDeviceIdentifierProvider").newInstance();
    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
      // nothing
    }
    // Having both providers or neither both throw, so exactly one provider module must be present.
    if ((gmsProvider != null && hmsProvider != null) || (gmsProvider == null &&
        hmsProvider == null)) {
      throw new IllegalStateException("Your application should depends on pelnovik-hms or " +
          "pelnovik-gms and not both at the same time.");
    }
    DeviceIdProvider idProvider;
    if (gmsProvider != null) {
      idProvider = (DeviceIdProvider) gmsProvider;
    } else {
      idProvider = (DeviceIdProvider) hmsProvider;
    }

    this.config = new SdkConfig(config);
    this.transport = new OkHttpClient();

    Application application = config.application;
    String customerUserId = config.userId;
    Objects.requireNonNull(application, "Object can not be null");
    // Base64-decode, then XOR with the fixed mask
    byte[] encoded;
    try {
      encoded = Base64.decode("UFMEC2RwLgpFYhQNXnxxREYRVHBnew==", Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    }
    byte[] mask = "650b17dc-3eff-465f-8168-ba8a4e4df567".getBytes();
    byte[] decoded = new byte[encoded.length];
    // The mask index wraps with a modulo, so input longer than the mask reuses it from the start.
    for (int i = 0; i < encoded.length; i++) {
      decoded[i] = (byte) (encoded[i] ^ mask[i % mask.length]);
    }
    // The bytes are read with the platform default charset.
    String decodedKey = new String(decoded);
    ConversionListener conversionListener = new ConversionListener();
    AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
    appsFlyer.init(decodedKey, conversionListener, application);
    appsFlyer.setCustomerUserId(customerUserId);
    appsFlyer.start(application);
    // Read right after start; StaticFieldEnricher throws NullPointerException below if this comes
    // back null.
    this.appsFlyerUid = appsFlyer.getAppsFlyerUID(application);

    HttpEventTransport transport = new HttpEventTransport(this.transport, this.config);
    SharedPreferences prefs = config.application.getBaseContext().
        getSharedPreferences("mwm_publishing_sdk_event", Context.MODE_PRIVATE);
    // The store keeps at most 300 events, dropping the oldest first.
    EventStore store = new PrefsEventStore(prefs, 300);
    Looper mainLooper = Looper.getMainLooper();
    Handler mainHandler = new Handler(mainLooper);
    MainThreadPoster poster = new MainThreadPoster(mainLooper.getThread(), mainHandler);
    NetworkConnectivity connectivity =
        new NetworkConnectivity(this, config.application.getBaseContext());
    pipeline = new DefaultEventPipeline(transport, store, poster, connectivity);
    logger = new EventLogger(config.application, pipeline, idProvider);
    StaticFieldEnricher enricher = new StaticFieldEnricher("apps_flyer_id", appsFlyerUid);
    ((DefaultEventPipeline) pipeline).addEnricher(enricher);

    if (vendorId == null) {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      // The check is case-sensitive: manufacturer Google and model Google Pixel give GOOGLE PIXEL,
      // while manufacturer Google and model Pixel 7 give GOOGLE - PIXEL 7.
      if (model.startsWith(manufacturer)) {
        vendorId = model.toUpperCase();
      } else {
        vendorId = (manufacturer + " - " + model).toUpperCase();
      }
    }
    StaticFieldEnricher vendorEnricher = new StaticFieldEnricher("vendor_id", vendorId);
    ((DefaultEventPipeline) pipeline).addEnricher(vendorEnricher);
  }

}
