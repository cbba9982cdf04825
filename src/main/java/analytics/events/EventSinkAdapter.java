/*
 * Passes each event first to the analytics field and then to storage, so an exception from the
 * first call skips the second. JSON payloads reach storage as their toString text.
 */
package analytics.events;

import e.b.a.e_2;
import pelnovik.core.EventLogger;
import org.json.JSONObject;

public final class EventSinkAdapter implements AnalyticsEventTracker.EventSink {
    public final e_2 analytics;
    public final EventLogger storage;

    public EventSinkAdapter(e_2 analytics, EventLogger storage) {
        this.analytics = analytics;
        this.storage = storage;
    }

    @Override
    public void trackJsonEvent(String key, JSONObject value) {
        this.analytics.g(key, value);
        this.storage.logActivityReport(key, value.toString());
    }

    @Override
    public void trackStringEvent(String key, String value) {
        // For payload-free events, the string value goes only to storage; the analytics call
        // receives null in its place.
        this.analytics.g(key, null);
        this.storage.logActivityReport(key, value);
    }
}
