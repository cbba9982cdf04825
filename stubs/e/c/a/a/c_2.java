// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

/** BillingClient. */
public abstract class c_2 {
}
