package app.segment.impl;

import app.segment.SegmentationException;

import e.h.b.d.k.f_2;

public final class MaskFailureListener implements f_2 {
  /**
   * The listener holds no state, so one shared instance serves every task.
   */
  public static final MaskFailureListener instance = new MaskFailureListener();

  @Override
  public final void a(Exception exception) {
    try {
      throw new SegmentationException("Failed",exception);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
