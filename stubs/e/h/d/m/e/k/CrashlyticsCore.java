// Stand-in for Firebase Crashlytics (short names as the code uses them; not served): it keeps the user id; nothing is sent.
package e.h.d.m.e.k;

public class CrashlyticsCore {
    public final v g = new v();
}
