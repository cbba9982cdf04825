/*
 * Success callback for the segmentation task: it stores the returned mask in the shared holder and
 * releases the latch that SelfieSegmenter.segment waits on, and segment reads the mask after
 * checking for a failure.
 */
package app.segment.impl;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.CountDownLatch;

public final class MaskListener implements OnSuccessListener {
  public final Ref.ObjectRef maskResult;
  public final CountDownLatch latch;

  @Override
  public final void onSuccess(Object o) {
    Ref.ObjectRef holder = maskResult;
    CountDownLatch done = latch;
    e.h.f.b.d.a segmentationMask = (e.h.f.b.d.a) o;

    holder.element = segmentationMask;
    done.countDown();
  }

  public MaskListener(Ref.ObjectRef maskResult, CountDownLatch latch) {
    this.maskResult = maskResult;
    this.latch = latch;
  }
}
