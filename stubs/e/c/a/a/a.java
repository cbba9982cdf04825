// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

/** AcknowledgePurchaseParams: a = purchase token. */
public class a {
    public String a;

    public a(Object unused) {
    }
}
