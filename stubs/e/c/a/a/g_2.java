// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

/** BillingResult: a = response code, b = debug message. */
public class g_2 {
    public int a;
    public String b;

    public static a a() {
        return new a();
    }

    /** Its builder. */
    public static class a {
        public int a;
        public String b;

        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
