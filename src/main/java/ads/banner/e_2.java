package ads.banner;

import android.content.Context;
import app.image.request.ImageRequestManager;
import g.d_2;
import kotlin.jvm.functions.Function0;

/**
 * Short names of AttributeParser's helpers as some files call them: l0 = lazy, y = collectionSizeOrDefault,
 * O0 = with (the image request manager).
 */
public final class e_2 {
    private e_2() {
    }

    public static <T> d_2<T> l0(Function0<? extends T> initializer) {
        return AttributeParser.lazy(initializer);
    }

    public static ImageRequestManager O0(Context ctx) {
        return AttributeParser.with(ctx);
    }

    public static int y(Iterable<?> items, int defaultSize) {
        return AttributeParser.collectionSizeOrDefault(items, defaultSize);
    }
}
