/** Short name of androidx.core.content.ContextCompat (core) as the code calls it; hands on to it. */
package d.j.e;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
