// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

/** The BillingResult constants. */
public final class u {
    public static final g_2 k = of(0, "");
    public static final g_2 l = of(-1, "Service connection is disconnected.");
    public static final g_2 m = of(-3, "Timeout communicating with service.");
    public static final g_2 c = of(3, "Billing service unavailable on device.");
    public static final g_2 j = of(6, "An internal error occurred.");
    public static final g_2 d = of(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 f = of(5, "SKU list must not be empty.");
    public static final g_2 g = of(5, "SKU type must not be empty.");
    public static final g_2 i = of(5, "Invalid purchase token.");
    public static final g_2 b = of(-2, "Billing service unavailable on device.");
    public static final g_2 h = of(-2, "Client does not support extra params.");
    public static final g_2 n = of(-2, "Client does not support subscriptions.");
    public static final g_2 o = of(-2, "Client does not support subscriptions update.");

    private static g_2 of(int code, String message) {
        g_2.a builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
