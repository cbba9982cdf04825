package app.image.di;

import android.annotation.SuppressLint;
import android.content.Context;

import ads.banner.AttributeParser;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the Context and the three lazily built image components.
 */
public final class ImageEnvironment {
    @SuppressLint("StaticFieldLeak")
    public static ImageEnvironment instance;

    public final Context context;

    public final Lazy primaryLazy;
    public final Lazy secondaryLazy;
    public final Lazy cacheLazy;

    public ImageEnvironment(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        // Each factory runs only when its Lazy value is first requested, not during construction.
        primaryLazy = AttributeParser.lazy(ResizerFactory.INSTANCE);
        secondaryLazy = AttributeParser.lazy(ProcessorFactory.INSTANCE);
        cacheLazy = AttributeParser.lazy(DecoderFactory.INSTANCE);
    }
}
