package app.segment.impl;

import android.os.Handler;
import android.os.Looper;

import g.p.c.i_2;

public final class MainHandlerSupplier extends i_2 implements g.p.b.a {
  public static final MainHandlerSupplier instance = new MainHandlerSupplier();

  @Override
  public final Object invoke() {
    // Work posted to this handler runs on the main thread.
    return new Handler(Looper.getMainLooper());
  }

  public MainHandlerSupplier() {
    super(0);
  }
}
