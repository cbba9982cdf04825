// Stand-in for the Amplitude Android SDK (com.amplitude.api, short names as the code uses them; not served): it accepts
// events and keeps them in memory; nothing is uploaded.
package e.b.a;

import java.util.HashMap;
import java.util.Map;

/** Amplitude: the clients by instance name. */
public class b {
    public static final Map<String, e_2> a = new HashMap<>();
}
