package common;

import ads.banner.AttributeParser;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kotlin one-liners under the name app/result and home/category use; they hand on to AttributeParser. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return AttributeParser.lazy(initializer);
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return AttributeParser.collectionSizeOrDefault(items, defaultSize);
    }

    public static int compareValues(int a, int b) {
        return AttributeParser.compareInts(a, b);
    }
}
