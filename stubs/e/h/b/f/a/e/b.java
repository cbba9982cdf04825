// Stand-in for Play Core in-app review (com.google.android.play:review, not served), under the short names the
// project uses: a review manager that asks no store and shows nothing.
// e.h.b.f.a.e.b = the store's ReviewManager, over its service client.
package e.h.b.f.a.e;

public class b implements a {
    public final d_2 client;

    public b(d_2 client) {
        this.client = client;
    }
}
