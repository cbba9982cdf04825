// Stand-in for the Amplitude Android SDK (com.amplitude.api, short names as the code uses them; not served): it accepts
// events and keeps them in memory; nothing is uploaded.
package e.b.a;

import java.util.Locale;

/** Utils. */
public class s {
    /** isEmptyString. */
    public static boolean d(String text) {
        return text == null || text.length() == 0;
    }

    /** normalizeInstanceName. */
    public static String e(String instance) {
        if (d(instance)) {
            instance = "$default_instance";
        }
        return instance.toLowerCase(Locale.ROOT);
    }
}
