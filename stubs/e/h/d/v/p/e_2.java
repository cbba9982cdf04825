/* Stand-in for Firebase Remote Config (not served): FirebaseApp, RemoteConfig and its parts under the short names
 * the code calls. There is no config server: a fetch brings no values, so activation serves the defaults the app
 * sets. Tasks hand on to the served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.d.v.p;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** ConfigContainer: b = the values, c = the fetch time; a = DEFAULTS_FETCH_TIME. */
public final class e_2 {
    public static final Date a = new Date(0L);

    public final JSONObject b;
    public final Date c;
    public final JSONArray d;
    public final JSONObject e;

    public e_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization)
            throws JSONException {
        this.b = configs;
        this.c = fetchTime;
        this.d = abtExperiments;
        this.e = personalization;
    }
}
