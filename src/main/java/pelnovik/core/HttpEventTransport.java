/*
 * Posts JSON event batches over HTTP with a fixed set of app-identifying headers. The endpoint is
 * chosen once at construction from the default locale's country and the production flag, and it
 * can be overridden by a system property. send is asynchronous and reports only transport failures
 * back, through the given Runnable.
 */
package pelnovik.core;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class HttpEventTransport implements EventTransport {

  public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

  public final OkHttpClient client;

  public final SdkConfig config;

  /**
   * Fixed at construction, so a later locale or config change does not move the endpoint.
   */
  public final String endpointUrl;

  public HttpEventTransport(OkHttpClient client, SdkConfig config) {
    Objects.requireNonNull(client, "Object can not be null");
    Objects.requireNonNull(config, "Object can not be null");
    this.client = client;
    this.config = config;

    // Only the country code CN selects the china hosts; an empty country, as with a language-only
    // locale, falls through to the default hosts.
    String region = Locale.getDefault().getCountry().toUpperCase();
    String urlFormat;
    switch (region) {
      case "CN": {
        // Production here means that logs are disabled in the base config, as
        // SdkConfig.isProduction defines it.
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
    // The setting toonify.events.url, when set, replaces the URL.
    endpointUrl = System.getProperty("toonify.events.url", String.format(urlFormat, config.config.appName));
  }

  /**
   * Posts the payload as JSON asynchronously. A request that fails runs onFailure, on OkHttp's
   * thread.
   */
  public final void send(String url, String payload, final Runnable onFailure) {
    RequestBody body = RequestBody.create(payload, JSON_MEDIA_TYPE);
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(url);
    requestBuilder.post(body);

    // Environment value 2 sends hms, and every other value sends android.
    String platform = config.config.environment == 2 ? "hms" : "android";

    HashMap<String, String> headers = new HashMap<>();
    // For example, app id x and version 1.0 give "x/1.0 okhttp/3.12.1"; the okhttp part is a fixed
    // string, not the running library's version.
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
    // addHeader is used, but since each name occurs once in the map, every header is sent exactly
    // once.
    for (Map.Entry<String, String> header : headers.entrySet()) {
      requestBuilder.addHeader(header.getKey(), header.getValue());
    }

    Request request = requestBuilder.build();
    // OkHttp calls onResponse for any HTTP status, including errors, so only network-level
    // failures run onFailure and requeue the batch.
    Callback callback = new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        onFailure.run();
      }

      @Override
      public void onResponse(Call call, Response response) {
        // The body is closed unread to free the connection; the status is not inspected.
        response.close();
      }
    };
    // enqueue returns at once and the callbacks run on OkHttp's dispatcher threads.
    client.newCall(request).enqueue(callback);
  }

}
