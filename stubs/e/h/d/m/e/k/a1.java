// Stand-in for Firebase Crashlytics (not served), under the short names the code uses: it keeps the user id it is
// given; no crash service here.
package e.h.d.m.e.k;

/** UserMetadata: a(id) = setUserId. */
public class a1 {
    public volatile String userId;

    public void a(String id) {
        userId = id;
    }
}
