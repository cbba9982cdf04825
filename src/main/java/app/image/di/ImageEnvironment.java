/*
 * Holds the application context and three lazily built pick services. Each service is created by a
 * factory that finds the context through the static instance field, so that field must be assigned
 * before any lazy value is read.
 */
package app.image.di;

import android.annotation.SuppressLint;
import android.content.Context;

import ads.banner.AttributeParser;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageEnvironment {
    @SuppressLint("StaticFieldLeak")
    public static ImageEnvironment instance;

    public final Context context;

    public final Lazy uriFilter;
    public final Lazy externalPickFlow;
    public final Lazy externalPickManager;

    public ImageEnvironment(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        uriFilter = AttributeParser.lazy(ResizerFactory.INSTANCE);
        externalPickFlow = AttributeParser.lazy(ProcessorFactory.INSTANCE);
        externalPickManager = AttributeParser.lazy(DecoderFactory.INSTANCE);
    }
}
