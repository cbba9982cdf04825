/**
 * Stand-in for j$.util.Comparator$_CC of Android's desugared library: the bodies of java.util.Comparator's
 * default methods; hands on to them.
 */
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    public static java.util.Comparator $default$reversed(java.util.Comparator self) {
        return java.util.Collections.reverseOrder(self);
    }

    public static java.util.Comparator $default$thenComparing(java.util.Comparator self, Function keyExtractor,
            java.util.Comparator keyComparator) {
        return self.thenComparing(keyExtractor::apply, keyComparator);
    }

    public static java.util.Comparator $default$thenComparing(java.util.Comparator self, Function keyExtractor) {
        return self.thenComparing(java.util.Comparator.comparing(o -> (Comparable) keyExtractor.apply(o)));
    }

    public static java.util.Comparator $default$thenComparing(java.util.Comparator self, java.util.Comparator other) {
        // This stub passes the call to self.thenComparing(other), so an override in self's class
        // runs; the library's $default$ body builds the combined comparator itself.
        return self.thenComparing(other);
    }

    public static java.util.Comparator $default$thenComparingDouble(java.util.Comparator self, ToDoubleFunction keyExtractor) {
        return self.thenComparingDouble(keyExtractor::applyAsDouble);
    }

    public static java.util.Comparator $default$thenComparingInt(java.util.Comparator self, ToIntFunction keyExtractor) {
        return self.thenComparingInt(keyExtractor::applyAsInt);
    }

    public static java.util.Comparator $default$thenComparingLong(java.util.Comparator self, ToLongFunction keyExtractor) {
        return self.thenComparingLong(keyExtractor::applyAsLong);
    }
}
