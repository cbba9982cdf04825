/*
 * Pairs the main thread with a handler bound to it, so the pipeline can test the current thread
 * and post work to it.
 */
package pelnovik.core;

import android.os.Handler;

import java.util.Objects;

public class MainThreadPoster {

  public final Thread thread;

  public final Handler handler;

  public MainThreadPoster(Thread thread, Handler handler) {
    Objects.requireNonNull(thread, "Object can not be null");
    this.thread = thread;
    this.handler = handler;
  }

}
