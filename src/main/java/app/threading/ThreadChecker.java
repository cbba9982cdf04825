/*
 * Records one thread and reports whether the caller runs on it, comparing identity with
 * Thread.currentThread. thread must be non-null, while handler is stored as given, even if null.
 */
package app.threading;

import android.os.Handler;

import java.util.Objects;

public class ThreadChecker {

  public final Thread thread;

  public final Handler handler;

    public ThreadChecker(Thread thread, Handler handler) {
    Objects.requireNonNull(thread, "Object can not be null");
    this.thread = thread;
    this.handler = handler;
  }

    public boolean isCurrentThread() {
    return this.thread == Thread.currentThread();
  }
}
