/*
 * Loads remote configuration once per instance. The constructor applies fetch settings, and
 * initialize() installs in-code defaults, starts a fetch and hands completion to
 * FetchCompleteListener. Two flags track progress: isInitializing is set here.
 * NotifyCallbacksRunnable, posted through mainThreadPost, later clears it, sets isReady and calls
 * every entry in callbacks.
 */
package e.o.c.remoteconfig;

import android.util.Log;

import app.mainthread.MainThreadPost;

import e.h.d.v.f_2;
import e.h.d.v.k_2;
import e.h.d.v.p.e_2;
import e.h.d.v.p.j_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteConfigManager implements RemoteConfigInitializer {
    public final f_2 firebaseRemoteConfig;
    public final MainThreadPost mainThreadPost;
    public final ArrayList<RemoteConfigInitializer.Callback> callbacks;
    public boolean isInitializing;
    public boolean isReady;

    public RemoteConfigManager(f_2 firebaseRemoteConfig, MainThreadPost mainThreadPost) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(mainThreadPost, "mainThreadPost");
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.mainThreadPost = mainThreadPost;
        this.callbacks = new ArrayList();
        // Minimum fetch interval of one hour
        k_2.b settingsBuilder = new k_2.b();
        settingsBuilder.a = 3600L;
        k_2 s = new k_2(settingsBuilder, null);
        Intrinsics.checkNotNullExpressionValue(s, "Builder()\n            .setMinimumFetchIntervalInSeconds(" +
                "if (BuildConfig.DEBUG) 0 else 3600)\n            .build()");
        // Tasks.call submits the settings work to an executor, so the constructor returns before
        // the settings take effect.
        Tasks.call(firebaseRemoteConfig.b, new e.h.d.v.d_2(firebaseRemoteConfig, s));
    }

    @Override
    public void initialize() {
        // Calls made while a fetch is pending, or after it finished, return at once; e.g. a second
        // start-up call before completion sees isInitializing true and does nothing.
        if (isReady || isInitializing) {
            return;
        }
        this.isInitializing = true;
        HashMap<String, Object> defaultsMap = new HashMap<>();

        defaultsMap.put("android_error_screen_banner_message", "");
        // Numeric defaults become strings below, so -1 is stored as "-1".
        defaultsMap.put("android_upload_image_smallest_width_max_pixels", -1);
        defaultsMap.put("android_delay_job_end_image_download_ms", -1);

        // The defaults are stored as strings
        HashMap<String, String> stringDefaults = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            // Byte arrays would be turned into text with the platform charset; the three defaults
            // above are a String and two Integers, so they take the toString path.
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put(entry.getKey(), value.toString());
        }
        e_2 defaultsContainer = null;
        try {
            defaultsContainer = new e_2(new JSONObject(stringDefaults), e_2.a, new JSONArray(), new JSONObject());
        } catch (JSONException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            Tasks.forResult(null);
        }
        // Defaults are installed only when the container was built; a JSONException skips this
        // step but still lets the fetch below run.
        if (defaultsContainer != null) {
            this.firebaseRemoteConfig.e.b(defaultsContainer).onSuccessTask(e.h.d.v.e_2.a);
        }

        // Fetch using the minimum interval stored in the fetch settings
        j_2 fetchHandler = this.firebaseRemoteConfig.f;
        // Reads the stored minimum interval, falling back to the constant j_2.a_5 when no value is
        // stored.
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", j_2.a_5);
        Task fetchTask = fetchHandler.g.a()
                .continueWithTask(fetchHandler.e_4, new e.h.d.v.p.f_2(fetchHandler, minimumFetchInterval))
                .onSuccessTask(e.h.d.v.c_2.a);
        Intrinsics.checkNotNullExpressionValue(fetchTask, "firebaseRemoteConfig.fetch()");
        // Completion is handled by the listener, so initialize returns while the fetch is still
        // running.
        fetchTask.addOnCompleteListener(new FetchCompleteListener(this));
    }
}
