/*
 * Public entry point for logging events: it validates arguments, hands each event to the pipeline
 * and starts a single advertising-id lookup on the first event. The lookup result returns through
 * mainHandler and is logged as another event through this same class.
 */
package pelnovik.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {

  public final Application application;

  public final EventPipeline pipeline;

  public final DeviceIdProvider idProvider;

  public final Handler mainHandler;

  /**
   * Set on the first logEvent so that AdvertisingIdFetcher starts only once per instance; it is
   * not guarded across threads.
   */
  public boolean started;

  public EventLogger(Application application, EventPipeline pipeline,
      DeviceIdProvider idProvider) {
    Objects.requireNonNull(application, "Object can not be null");
    this.application = application;
    this.pipeline = pipeline;
    this.idProvider = idProvider;
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.started = false;
  }

  public static void checkNotNull(Object ref, String message) {
    if (ref == null) {
      throw new NullPointerException("Object can not be null. " + message);
    }
  }

  /**
   * Wraps kind and content in a JSON object and logs that object's text as one activity_report
   * event; a JSON error is logged and the event is dropped.
   */
  public void logActivityReport(String kind, String content) {
    try {
      JSONObject object = new JSONObject();
      object.put("activity_report_kind", kind);
      object.put("activity_report_content", content);
      logEvent("activity_report", object.toString());
    } catch (JSONException e) {
      Log.e("EventLogger", "Error while sending activity report", e);
    }
  }

  public void logEvent(String eventType, String value) {
    checkNotNull(eventType, "Null event type: " + eventType);
    checkNotNull(value, "Null value for event type: " + eventType);
    ((DefaultEventPipeline)pipeline).track(eventType, value);
    // The id fetch starts only after the first event has been handed to the pipeline, so the
    // advertising_id event always follows at least one other event.
    if (!started) {
      started = true;
      new AdvertisingIdFetcher(this).start();
    }
  }

}
