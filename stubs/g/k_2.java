package g;

import kotlin.Unit;

/** Short name of kotlin.Unit (kotlin-stdlib): a = Unit.INSTANCE. */
public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {
    }
}
