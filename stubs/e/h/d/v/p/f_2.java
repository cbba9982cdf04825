/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v.p;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The continuation of fetchIfCacheExpiredAndNotThrottled: keeps a fetched config younger than the
 * minimum interval, else fetches. With no config server a fetch brings an empty config.
 */
public final class f_2 implements Continuation<e_2, Task<Object>> {
    public final j_2 handler;
    public final long minimumFetchIntervalInSeconds;

    public f_2(j_2 handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<Object> then(Task<e_2> cached) throws Exception {
        long now = System.currentTimeMillis();
        e_2 last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now - last.c.getTime() < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(last);
        }
        e_2 fetched = new e_2(new JSONObject(), new Date(now), new JSONArray(), new JSONObject());
        handler.g.b(fetched);
        return Tasks.forResult(fetched);
    }
}
