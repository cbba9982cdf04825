package ads.banner;

import g.d_2;
import kotlin.jvm.functions.Function0;

/** Short names of AttributeParser's helpers as some files call them: l0 = lazy, y = collectionSizeOrDefault. */
public final class e_2 {
    private e_2() {
    }

    public static <T> d_2<T> l0(Function0<? extends T> initializer) {
        return AttributeParser.lazy(initializer);
    }

    public static int y(Iterable<?> items, int defaultSize) {
        return AttributeParser.collectionSizeOrDefault(items, defaultSize);
    }
}
