/** Short name of the kotlin.collections facade (CollectionsKt, MapsKt; kotlin-stdlib) as the code calls it; hands on to it. */
package g.l;

import g.f_2;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class e_2 {
    private e_2() {
    }

    /** listOf(vararg elements). */
    public static <T> List<T> n(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** sortedWith(comparator). */
    public static <T> List<T> s(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** firstOrNull(). */
    public static <T> T g(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** mapOf(vararg pairs), in the given order. */
    public static <K, V> Map<K, V> p(f_2<? extends K, ? extends V>[] pairs) {
        Pair<K, V>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].a, pairs[i].b);
        }
        return MapsKt.mapOf(converted);
    }
}
