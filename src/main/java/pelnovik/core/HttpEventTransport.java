package pelnovik.core;

import i.b0;
import i.d0;
import i.f0;
import i.i0;
import i.j0;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class HttpEventTransport implements EventTransport {

  public static final b0 JSON_MEDIA_TYPE = b0.b("application/json; charset=utf-8");

  public final d0 client;

  public final SdkConfig config;

  public final String endpointUrl;

  public HttpEventTransport(d0 client, SdkConfig config) {
    Objects.requireNonNull(client, "Object can not be null");
    Objects.requireNonNull(config, "Object can not be null");
    this.client = client;
    this.config = config;

    // The host is fixed at construction from the default locale's country. Only CN selects the
    // China host, and production drops the dev prefix.
    String region = Locale.getDefault().getCountry().toUpperCase();
    String urlFormat;
    switch (region) {
      case "CN": {
        if (config.isProduction()) {
          urlFormat = "https://event-dot-%s-china.appspot.com/ev";
        } else {
          urlFormat = "https://dev-dot-event-dot-%s-china.appspot.com/ev";
        }
        break;
      }
      default: {
        if (config.isProduction()) {
          urlFormat = "https://event-dot-%s.appspot.com/ev";
        } else {
          urlFormat = "https://dev-dot-event-dot-%s.appspot.com/ev";
        }
      }
    }
    // %s is the app name, e.g. app name foo in production outside CN gives host event-dot-foo.
    endpointUrl = String.format(urlFormat, config.config.appName);
  }

  /**
   * Posts the payload as JSON asynchronously. Neither callback acts on the outcome, so a failed
   * batch is not resent here.
   */
  public final void send(String url, String payload) {
    i0 body = i0.create(JSON_MEDIA_TYPE, payload);
    f0.a requestBuilder = new f0.a();
    requestBuilder.i(url);
    requestBuilder.g(body);

    // Environment value 2 is reported as hms, any other value as android.
    String platform = config.config.environment == 2 ? "hms" : "android";

    HashMap<String, String> headers = new HashMap<>();
    headers.put("User-Agent", config.config.appId + "/" + config.appVersion +
        " okhttp/3.12.1");
    headers.put("X-App-Id", config.config.appId);
    headers.put("X-App-Key", config.config.appKey);
    headers.put("X-App-Version", config.appVersion);
    headers.put("X-Device-Type", platform);
    headers.put("X-Sdk-Version", config.sdkVersion);
    if (config.isProduction()) {
      headers.put("X-Env", "prod");
    } else {
      headers.put("X-Env", "dev");
    }
    for (Map.Entry<String, String> header : headers.entrySet()) {
      requestBuilder.a(header.getKey(), header.getValue());
    }

    f0 request = requestBuilder.b();
    i.g_2 callback = new i.g_2() {
      @Override
      public void onFailure(i.f_2 call, IOException e) {
        e.getMessage();
      }

      @Override
      public void onResponse(i.f_2 call, j0 response) {}
    };
    ((i.n0.g.e_2) client.b(request)).j(callback);
  }

}
