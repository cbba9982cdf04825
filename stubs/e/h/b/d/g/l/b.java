// Stand-in for the Play Billing library's internal helper (com.google.android.gms.internal.play_billing), as the code names it.
package e.h.b.d.g.l;

import android.os.Bundle;
import android.util.Log;

public final class b {

    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in a reply; 6 (ERROR) when there is none. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String e(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
