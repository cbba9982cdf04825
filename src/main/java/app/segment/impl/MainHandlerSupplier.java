/*
 * A Kotlin Function0 that creates a Handler bound to the main looper each time it is invoked;
 * ThreadPostManagerImpl passes the shared instance to a lazy delegate.
 */
package app.segment.impl;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MainHandlerSupplier extends Lambda implements Function0 {
  public static final MainHandlerSupplier instance = new MainHandlerSupplier();

  @Override
  public final Object invoke() {
    return new Handler(Looper.getMainLooper());
  }

  public MainHandlerSupplier() {
    super(0);
  }
}
