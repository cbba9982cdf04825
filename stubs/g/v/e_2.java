/** Short name of kotlin.text.StringsKt (kotlin-stdlib) as the code calls it; hands on to it. */
package g.v;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    /** trimIndent(). */
    public static String G(String text) {
        return StringsKt.trimIndent(text);
    }

    /** replace(old, new, ignoreCase) with Kotlin's default-argument mask: bit 4 defaults ignoreCase (false). */
    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(text, oldValue, newValue, (defaults & 4) == 0 && ignoreCase);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue). */
    public static String D(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
