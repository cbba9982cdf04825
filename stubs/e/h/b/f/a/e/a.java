// Stand-in for Play Core in-app review (com.google.android.play:review, not served), under the short names the
// project uses: a review manager that asks no store and shows nothing.
// e.h.b.f.a.e.a = ReviewManager.
package e.h.b.f.a.e;

public interface a {
}
