// Stand-in for Play Core in-app review (com.google.android.play:review, not served), under the short names the
// project uses: a review manager that asks no store and shows nothing.
// e.h.b.f.a.e.d_2 = the review service client, bound to the application context.
package e.h.b.f.a.e;

import android.content.Context;

public class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
