/*
 * Builds a MainThreadPoster from the main looper's thread and a Handler bound to that same looper.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;
import app.mainthread.MainThreadPoster;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainThreadFactory extends Lambda implements Function0 {
    public static final MainThreadFactory INSTANCE = new MainThreadFactory();

    @Override
    public Object invoke() {
        Looper looper = Looper.getMainLooper();
        Thread thread = looper.getThread();
        Intrinsics.checkNotNullExpressionValue(thread, "mainLooper.thread");
        // The Handler and the captured thread both come from one main Looper, so they refer to the
        // same thread.
        Handler handler = new Handler(looper);
        return new MainThreadPoster(thread, handler);
    }

    public MainThreadFactory() {
        super(0);
    }
}
