/** Short name of androidx.core.view.ViewCompat (core) as the code calls it; hands on to it. */
package d.j.l;

import android.content.res.ColorStateList;
import android.view.View;
import androidx.core.view.ViewCompat;

public final class o {
    private o() {
    }

    /** setBackgroundTintList. */
    public static void u(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
