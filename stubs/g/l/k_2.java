package g.l;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Short name of kotlin.collections.EmptySet (kotlin-stdlib): a = its instance. */
public final class k_2 {
    public static final Set a = SetsKt.emptySet();

    private k_2() {
    }
}
