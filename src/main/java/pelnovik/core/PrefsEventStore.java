/*
 * Persists event records as one JSON string under the key events in SharedPreferences, cached in
 * the events list. Callers must call loadEvents before touching events and saveEvents after
 * changing them.
 */
package pelnovik.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class PrefsEventStore implements EventStore {

  public final SharedPreferences prefs;
  public final int maxSize;

  public final List<EventRecord> events;

  /**
   * Once true, loadEvents never reads prefs again; the in-memory list is the source of truth from
   * then on.
   */
  public boolean loaded = false;

  public PrefsEventStore(SharedPreferences prefs, int maxSize) {
    Objects.requireNonNull(prefs, "Object can not be null");
    this.prefs = prefs;
    this.maxSize = maxSize;
    this.events = new ArrayList<>();
  }

  /**
   * On the first call it appends the stored records to events; later calls do nothing, so calling
   * it twice does not duplicate entries.
   */
  public final void loadEvents() {
    if (loaded) {
      return;
    }
    String eventsString = prefs.getString("events", null);
    // A missing value or a JSON error leaves the list as it is, and the store is still marked as
    // loaded.
    if (eventsString != null) {
      try {
        List<EventRecord> localEvents = EventRecord.parseEvents(eventsString);
        events.addAll(localEvents);
      } catch (JSONException e) {
        // noop
      }
    }
    loaded = true;
  }

  public final void saveEvents() {
    try {
      String eventsString = EventRecord.serializeEvents(events);
      // apply writes asynchronously, so the value in prefs can lag briefly behind the list.
      prefs.edit().putString("events", eventsString).apply();
    } catch (JSONException e) {
      // noop
    }
  }

}
