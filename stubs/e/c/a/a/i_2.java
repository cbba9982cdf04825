// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import java.util.ArrayList;
import java.util.List;

/** SkuDetailsParams: a = sku type, b = skus. */
public class i_2 {
    public String a;
    public List<String> b;

    public static a a() {
        return new a();
    }

    /** Its builder: b(list) sets the skus, a is the type, a() builds. */
    public static class a {
        public String a;
        public List<String> b;

        public a b(List<String> skus) {
            b = new ArrayList<>(skus);
            return this;
        }

        public i_2 a() {
            i_2 params = new i_2();
            params.a = a;
            params.b = b;
            return params;
        }
    }
}
