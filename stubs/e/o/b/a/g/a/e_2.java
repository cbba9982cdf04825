/** Short name of a bucket of kotlin-stdlib top-level functions (LazyKt.lazy, MapsKt.mapOf) as the code calls them; hands on to them. */
package e.o.b.a.g.a;

import g.d_2;
import g.f_2;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class e_2 {
    private e_2() {
    }

    /** lazy(initializer), synchronized; typed as the code's g.d_2 (kotlin.Lazy). */
    public static <T> d_2<T> l0(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new d_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }

    /** mapOf(pair). */
    public static <K, V> Map<K, V> o0(f_2<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(new kotlin.Pair<K, V>(pair.a, pair.b));
    }
}
