// Stand-in for Play Core in-app review (com.google.android.play:review, not served), under the short names the
// project uses: a review manager that asks no store and shows nothing.
// e.h.b.f.a.e.e.a = FakeReviewManager, the one used while logs are enabled.
package e.h.b.f.a.e.e;

import android.content.Context;

public class a implements e.h.b.f.a.e.a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }
}
