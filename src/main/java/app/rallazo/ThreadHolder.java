/*
 * Holds one background thread named "save" and a Handler on its looper, both built lazily. The
 * handler's factory reads threadLazy, so the first request for the handler also starts the thread.
 * Nothing here stops the thread. HandlerDispatcher and MediaScanNotifier both post through
 * handlerLazy, so their work shares this one queue.
 */
package app.rallazo;

import android.os.Handler;
import android.os.HandlerThread;

import ads.banner.AttributeParser;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ThreadHolder {
    public final Lazy threadLazy;
    public final Lazy handlerLazy;

    public ThreadHolder() {
        final class CreateThread extends Lambda implements Function0 {
            CreateThread() {
                super(0);
            }

            @Override
            public Object invoke() {
                HandlerThread thread = new HandlerThread("save");
                thread.start();
                return thread;
            }
        }
        threadLazy = AttributeParser.lazy(new CreateThread());
        final class CreateHandler extends Lambda implements Function0 {
            CreateHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                // getLooper is called on a thread already started by its factory, so a looper is
                // available.
                return new Handler(((HandlerThread) threadLazy.getValue()).getLooper());
            }
        }
        handlerLazy = AttributeParser.lazy(new CreateHandler());
    }
}
