package com.example.sdk.common.util.functions;

import ads.banner.AttributeParser;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** lazy() under the name app/di/AppComponents uses; the one implementation is AttributeParser.lazy. */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return AttributeParser.lazy(initializer);
    }
}
