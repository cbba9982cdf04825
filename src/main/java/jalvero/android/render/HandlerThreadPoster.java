/*
 * Runs work on a single lazily started background HandlerThread, or on the main thread, by posting
 * Runnables to Handlers. Each Handler is built on first use. The worker Handler's initializer
 * reads workerThread, so the first postBackground creates and starts the thread and binds to its
 * looper. Later posts reuse the same looper, so background runnables run one at a time in the
 * order they were posted.
 */
package jalvero.android.render;

import ads.banner.AttributeParser;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerThreadPoster implements ThreadPoster {

  public final Lazy<HandlerThread> workerThread =
    AttributeParser.lazy(WorkerThreadFactory.instance);

  public final Lazy<Handler> workerHandler =
    AttributeParser.lazy(() -> new Handler(workerThread.getValue().getLooper()));

  public final Lazy<Handler> mainHandler =
    AttributeParser.lazy(MainLooperHandlerFactory.instance);

  @Override
  public void postBackground(Runnable runnable) {
    workerHandler.getValue().post(runnable);
  }


  @Override
  public void postMain(Runnable runnable) {
    mainHandler.getValue().post(runnable);
  }

  private static final class WorkerThreadFactory extends Lambda
    implements Function0 {
    /**
     * CONSTANT
     */
    static final WorkerThreadFactory instance = new WorkerThreadFactory();

    @Override
    public Object invoke() {
      // The thread is started inside the factory because getLooper only returns a looper for a
      // started thread.
      HandlerThread t = new HandlerThread("deep-face-android");
      t.start();
      return t;
    }

    private WorkerThreadFactory() {
      super(0);
    }
  }

  private static final class MainLooperHandlerFactory extends Lambda
    implements Function0 {
    /**
     * CONSTANT
     */
    static final MainLooperHandlerFactory instance = new MainLooperHandlerFactory();

    @Override
    public Object invoke() {
      return new Handler(Looper.getMainLooper());
    }


    private MainLooperHandlerFactory() {
      super(0);
    }
  }
}
