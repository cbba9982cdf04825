/*
 * Holds one event as three typed maps and converts lists of events to and from a JSON array
 * string. Construction copies the maps and rejects a record that lacks any required key, so every
 * record that exists carries them all.
 */
package pelnovik.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord {

  /**
   * Each key may live in any of the three maps; the constructor checks all three.
   */
  public static final Set<String> requiredKeys = new HashSet<>();

  static {
    requiredKeys.add("installation_id");
    requiredKeys.add("event_type");
    requiredKeys.add("value");
    requiredKeys.add("local_ts_millis");
    requiredKeys.add("online");
    requiredKeys.add("vendor_id");
    requiredKeys.add("apps_flyer_id");
  }

  public final Map<String, String> stringValues;

  public final Map<String, Boolean> booleanValues;

  public final Map<String, Long> longValues;

  /**
   * The maps are copied, so later changes to a Builder's maps do not affect the record.
   */
  public EventRecord(Map<String, String> stringValues, Map<String, Boolean> booleanValues,
      Map<String, Long> longValues) {
    this.stringValues = new HashMap<>(stringValues);
    this.booleanValues = new HashMap<>(booleanValues);
    this.longValues = new HashMap<>(longValues);
    for (String requiredKey : requiredKeys) {
      boolean contains = this.stringValues.containsKey(requiredKey) ||
          this.booleanValues.containsKey(requiredKey) || this.longValues.containsKey(requiredKey);
      if (!contains) {
        throw new IllegalStateException("Required key missing: " + requiredKey);
      }
    }
  }

  /**
   * Expects a JSON array of flat objects; a malformed string throws JSONException, and a parsed
   * object that lacks a required key throws IllegalStateException from the constructor.
   */
  public static List<EventRecord> parseEvents(String events) throws JSONException {
    JSONArray eventsArray = new JSONArray(events);
    int length = eventsArray.length();
    List<EventRecord> result = new ArrayList<>(length);
    for (int i = 0; i < length; i++) {
      JSONObject eventsObject = eventsArray.getJSONObject(i);
      Map<String, Object> map = new HashMap<>();
      Iterator<String> keys = eventsObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        Object keyValue = eventsObject.get(key);
        map.put(key, keyValue);
      }

      Map<String, String> stringValues = new HashMap<>();
      Map<String, Boolean> booleanValues = new HashMap<>();
      Map<String, Long> longValues = new HashMap<>();

      for (String key : map.keySet()) {
        Object obj = map.get(key);
        if (obj instanceof String) {
          stringValues.put(key, (String) obj);
        } else if (obj instanceof Boolean) {
          booleanValues.put(key, (Boolean) obj);
        } else if (obj instanceof Long) {
          longValues.put(key, (Long) obj);
        } else if (obj instanceof Integer) {
          longValues.put(key, (long) (Integer) obj);
        }
      }

      result.add(new EventRecord(stringValues, booleanValues, longValues));
    }
    return result;
  }

  /**
   * Builds the array text by hand; an empty list gives "[]", and three records give "[a,b,c]" with
   * commas only between elements.
   */
  public static String serializeEvents(List<EventRecord> events) throws JSONException {
    StringBuilder result = new StringBuilder();
    result.append('[');
    int length = events.size();
    for (int i = 0; i < length; i++) {
      EventRecord eventRecord = events.get(i);
      JSONObject record = new JSONObject();
      for (String stringKey : eventRecord.stringValues.keySet()) {
        record.put(stringKey, eventRecord.stringValues.get(stringKey));
      }
      for (String booleanKey : eventRecord.booleanValues.keySet()) {
        record.put(booleanKey, eventRecord.booleanValues.get(booleanKey));
      }
      for (String longKey : eventRecord.longValues.keySet()) {
        record.put(longKey, eventRecord.longValues.get(longKey));
      }
      result.append(record.toString());
      if (i < (length - 1)) {
        result.append(',');
      }
    }
    result.append(']');
    return result.toString();
  }

  /**
   * Mutable staging maps that enrichers fill in place; the keys are only checked when an
   * EventRecord is built from them.
   */
  public static class Builder {

    public final Map<String, String> stringValues = new HashMap<>();

    public final Map<String, Boolean> booleanValues = new HashMap<>();

    public final Map<String, Long> longValues = new HashMap<>();

  }

}
