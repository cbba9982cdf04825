// Stand-in for the Amplitude Android SDK (com.amplitude.api, short names as the code uses them; not served): it accepts
// events and keeps them in memory; nothing is uploaded.
package e.b.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** AmplitudeClient. */
public class e_2 {
    public static final String a_5 = "com.amplitude.api.AmplitudeClient";

    public Context b;
    public o d;
    public String e_4;
    public final String f;
    public String o_2;
    /** Foreground tracking is in use. */
    public boolean E;
    public boolean F;
    public boolean initialized;
    public boolean inForeground;
    /** The events logged, each as {"event_type": ..., "event_properties": ...}. */
    public final List<JSONObject> events = new ArrayList<>();

    public e_2(String instanceName) {
        this.f = instanceName;
    }

    /** Runs a task on the client's log thread; the stand-in runs it at once. */
    public void l(Runnable task) {
        task.run();
    }

    /** Whether the context and API key are set; logs the caller otherwise. */
    public synchronized boolean a(String caller) {
        if (b == null || s.d(e_4)) {
            Log.e(a_5, "context and apiKey must be set before calling " + caller);
            return false;
        }
        return true;
    }

    /** logEvent. */
    public void g(String eventType, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", eventType);
            event.put("event_properties", properties == null ? new JSONObject() : properties);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        synchronized (events) {
            events.add(event);
        }
    }
}
