// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** BillingFlowParams: a account id, b old sku, c old sku token, d obfuscated profile id, e proration, f skus, g vr. */
public class f_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public f_2(Object unused) {
    }

    /** Its builder: a = the SkuDetails list. */
    public static class a {
        public ArrayList<SkuDetails> a;

        public a(Object unused) {
        }
    }
}
