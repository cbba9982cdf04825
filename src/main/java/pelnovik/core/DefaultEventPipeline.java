/*
 * Turns each tracked event into a validated record and routes it either to persistent storage or
 * to a batch that a debounced task flushes to the server. track re-posts itself to the main thread
 * when called elsewhere, so its body, pendingEvents and the store are only touched there. A record
 * gets base fields, a JSON list of config pairs and the OS level, and then every registered
 * enricher adds its fields before the required keys are checked. Offline records go to the store,
 * which is capped at maxSize; online records wait in pendingEvents for the flush.
 */
package pelnovik.core;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultEventPipeline implements EventPipeline {

  public final EventTransport transport;

  public final EventStore store;

  public final MainThreadPoster mainThread;

  public final Connectivity connectivity;

  /**
   * Applied in insertion order after the base fields are set, so an enricher can overwrite any of
   * them.
   */
  public final List<RecordEnricher> enrichers = new ArrayList<>();

  /**
   * Online records that are waiting for the next flushTask run; FlushTask drains and clears this
   * list.
   */
  public final List<EventRecord> pendingEvents = new ArrayList<>();

  /**
   * The one task instance is kept so that removeCallbacks can cancel an earlier scheduled run of
   * it.
   */
  public final Runnable flushTask;

  public DefaultEventPipeline(EventTransport transport, EventStore store,
      MainThreadPoster mainThread, Connectivity connectivity) {
    this.transport = transport;
    this.store = store;
    this.mainThread = mainThread;
    this.connectivity = connectivity;
    this.flushTask = new FlushTask(this);
  }

  /**
   * The message embeds the argument, so a null event type yields "Null event type: null".
   */
  public static void checkNotNull(Object ref, String message) {
    if (ref == null) {
      throw new NullPointerException("Object can not be null. " + message);
    }
  }

  /**
   * Duplicates are judged by equals, and StaticFieldEnricher does not override equals, so two
   * separately built enrichers with the same key are both kept.
   */
  public void addEnricher(RecordEnricher enricher) {
    if (!enrichers.contains(enricher)) {
      enrichers.add(enricher);
    }
  }

  public void track(final String eventType, final String value) {
    checkNotNull(eventType, "Null event type: " + eventType);
    checkNotNull(value, "Null value for event type: " + eventType);

    // Off the main thread the call is re-posted with the same arguments and returns at once, after
    // the null checks have already run on the caller's thread.
    if (Thread.currentThread() != mainThread.thread) {
      mainThread.handler.post(new Runnable() {
        @Override
        public void run() {
          track(eventType, value);
        }
      });
      return;
    }

    EventRecord.Builder builder = new EventRecord.Builder();

    // The casts assume the concrete NetworkConnectivity wired in by PelnoVikSdk; any other
    // Connectivity throws ClassCastException.
    NetworkConnectivity networkConnectivity = (NetworkConnectivity) connectivity;
    builder.stringValues.put("installation_id", networkConnectivity.manager.config.customerUserId);
    builder.stringValues.put("event_type", eventType);
    builder.stringValues.put("value", value);
    builder.longValues.put("local_ts_millis", System.currentTimeMillis());
    builder.booleanValues.put("online", networkConnectivity.isOnline());
    SdkConfig sdkConfig = networkConnectivity.manager.config;
    Map<String, String> configsMap = new HashMap<>();
    String storeDistribution;
    // The switch is on enum position, so reordering the Store constants changes the mapping:
    // position 0 becomes google, 1 becomes huawei, and any other position throws.
    switch (sdkConfig.storeDistribution.ordinal()) {
      case 0:
        storeDistribution = "google";
        break;
      case 1:
        storeDistribution = "huawei";
        break;
      default:
        throw new IllegalStateException("Unexpected value: " + sdkConfig.storeDistribution);
    }
    configsMap.put("store_distribution", storeDistribution);
    // Environment value 2 is reported as huawei and every other value as google, the same test
    // HttpEventTransport uses for X-Device-Type.
    configsMap.put("mobile_services", sdkConfig.config.environment != 2 ? "google" : "huawei");
    JSONArray array = new JSONArray();
    // The configs field ends up as a JSON array string of key/value objects, for example
    // [{"key":"store_distribution","value":"google"},...], in HashMap iteration order.
    for (String key : configsMap.keySet()) {
      try {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", configsMap.get(key));
        array.put(object);
      } catch (JSONException e) {
        //noop
      }
    }
    String configs = array.toString();
    builder.stringValues.put("configs", configs);
    String osVersion = String.valueOf(Build.VERSION.SDK_INT);
    builder.stringValues.put("os_version", osVersion);

    for (RecordEnricher enricher : enrichers) {
      enricher.enrich(builder);
    }
    // The constructor throws IllegalStateException unless vendor_id and apps_flyer_id were added
    // by enrichers, because the base fields above cover only the other required keys.
    EventRecord record = new EventRecord(builder.stringValues, builder.booleanValues,
        builder.longValues);
    // Connectivity is checked again here, so the stored route can differ from the online flag
    // recorded a moment earlier.
    if (!networkConnectivity.isOnline()) {
      ((PrefsEventStore) store).loadEvents();
      // When the store is full, the oldest entry at index 0 is dropped before the append: with
      // maxSize 300 and 300 stored, the size stays 300.
      if (((PrefsEventStore) store).events.size() >= ((PrefsEventStore) store).maxSize) {
        ((PrefsEventStore) store).events.remove(0);
      }
      ((PrefsEventStore) store).events.add(record);
      ((PrefsEventStore) store).saveEvents();
    } else {
      // Each online event reschedules the flush, so a burst of events spaced less than 1.5 s apart
      // is sent as one batch 1.5 s after the last one.
      pendingEvents.add(record);
      mainThread.handler.removeCallbacks(flushTask);
      mainThread.handler.postDelayed(flushTask, 1500L);
    }
  }

  /**
   * Empty marker type; the pipeline casts it to NetworkConnectivity to use it.
   */
  public interface Connectivity {

  }

}
