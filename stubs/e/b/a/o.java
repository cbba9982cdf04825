// Stand-in for the Amplitude Android SDK (com.amplitude.api, short names as the code uses them; not served): it accepts
// events and keeps them in memory; nothing is uploaded.
package e.b.a;

import android.content.Context;

/** DatabaseHelper: the stand-in keeps events in memory, so this only names the store. */
public class o {
    public final String instanceName;

    public o(String instanceName) {
        this.instanceName = instanceName;
    }

    public static o e(Context context, String instanceName) {
        return new o(instanceName);
    }
}
