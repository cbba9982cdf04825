/**
 * Stand-in for j$.util.Comparator of Android's desugared library (desugar_jdk_libs as rewritten by D8, which
 * no registry serves): the default methods of java.util.Comparator, taking the j$ function types.
 */
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

public interface Comparator {
    java.util.Comparator reversed();

    java.util.Comparator thenComparing(Function keyExtractor, java.util.Comparator keyComparator);

    java.util.Comparator thenComparing(Function keyExtractor);

    java.util.Comparator thenComparing(java.util.Comparator other);

    java.util.Comparator thenComparingDouble(ToDoubleFunction keyExtractor);

    java.util.Comparator thenComparingInt(ToIntFunction keyExtractor);

    java.util.Comparator thenComparingLong(ToLongFunction keyExtractor);
}
