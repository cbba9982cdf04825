/** Short name of kotlin.collections.EmptyList (kotlin-stdlib): a_5 = its instance. */
package g.l;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static final List a_5 = CollectionsKt.emptyList();

    private i_2() {
    }
}
