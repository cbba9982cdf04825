// Stand-in for Firebase Crashlytics (short names as the code uses them; not served): it keeps the user id; nothing is sent.
package e.h.d.m.e.k;

/** UserMetadata: a = setUserId. */
public class a1 {
    public volatile String userId;

    public void a(String userId) {
        this.userId = userId;
    }
}
