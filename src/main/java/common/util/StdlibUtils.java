package common.util;

import ads.banner.AttributeParser;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kotlin one-liners under the name app/home/categoryrow uses; they hand on to AttributeParser. */
public final class StdlibUtils {
    private StdlibUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return AttributeParser.lazy(initializer);
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return AttributeParser.collectionSizeOrDefault(items, defaultSize);
    }
}
