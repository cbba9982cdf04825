// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

/** BillingClientStateListener: a = onBillingSetupFinished. */
public interface e_2 {
    void a(g_2 result);
}
