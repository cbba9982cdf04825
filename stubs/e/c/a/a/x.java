// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import android.content.Context;

/** BroadcastManager: a = context, b = the receiver of purchase updates. */
public class x {
    public final Context a;
    public final y b;

    public x(Context context, h_2 listener) {
        this.a = context;
        this.b = new y(this, listener);
    }
}
