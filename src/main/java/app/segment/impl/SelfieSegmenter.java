/*
 * Cuts the foreground out of a bitmap with ML Kit selfie segmentation. segment creates a segmenter
 * for a single call, starts its task, and blocks on a latch released by MaskListener or
 * MaskFailureListener on the main thread. The returned mask holds one float confidence per pixel.
 * Pixels above 0.5 are copied into a fresh ARGB_8888 bitmap of the input's size, and the rest stay
 * transparent.
 */
package app.segment.impl;

import android.graphics.Bitmap;

import app.image.codec.BitmapDecoder;
import app.image.codec.BitmapEncoder;
import app.image.codec.BitmapRotator;
import app.segment.SegmentationException;
import app.segment.Segmenter;

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import e.h.f.a.d.i_2;

import kotlin.jvm.internal.Ref;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class SelfieSegmenter implements Segmenter {
  public final BitmapDecoder decodeManager;
  public final BitmapEncoder encodeManager;
  public final BitmapRotator rotateManager;
  public final ThreadPostManager threadPostManager;

  public SelfieSegmenter(
    BitmapDecoder decodeManager,
    BitmapEncoder encodeManager,
    BitmapRotator rotateManager,
    ThreadPostManager threadPostManager
  ) {
    this.decodeManager = decodeManager;
    this.encodeManager = encodeManager;
    this.rotateManager = rotateManager;
    this.threadPostManager = threadPostManager;
    new HashMap<>();
    new ArrayList<>();
  }

  @Override
  public Bitmap segment(Bitmap imageBitmap) {
    MobileVisionBase<e.h.f.b.d.a> segmenter = null;
    try {
      CountDownLatch countDownLatch = new CountDownLatch(1);
      // single image mode
      e.h.f.b.d.c.a.a_2 builder = new e.h.f.b.d.c.a.a_2();
      builder.a = 2;
      e.h.f.b.d.c.a options = new e.h.f.b.d.c.a(builder);
      int segmenterField = SegmenterImpl.f;
      segmenter = new SegmenterImpl(i_2.c(), options);
      e.h.f.b.a.a image = e.h.f.b.a.a.a(imageBitmap, 0);
      Ref.ObjectRef segmentationMaskResult = new Ref.ObjectRef<>();

      Task<e.h.f.b.d.a> task = segmenter.a(image);
      MaskListener maskListener = new MaskListener(segmentationMaskResult, countDownLatch);
      Executor executor = TaskExecutors.MAIN_THREAD;
      task.addOnSuccessListener(executor, maskListener);
      Ref.ObjectRef failureResult = new Ref.ObjectRef<>();
      task.addOnFailureListener(executor, new MaskFailureListener(failureResult, countDownLatch));

      // Waits without a timeout until one of the two listeners counts down.
      countDownLatch.await();
      // A failure takes precedence; MaskFailureListener always stores a SegmentationException, so
      // this cast holds.
      if (failureResult.element != null) {
        throw (SegmentationException) failureResult.element;
      }

      e.h.f.b.d.a segmentationMask = (e.h.f.b.d.a) segmentationMaskResult.element;
      if (segmentationMask == null) {
        throw new SegmentationException("Null segmentation mask", null, 2);
      }

      Bitmap newBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(),
        Bitmap.Config.ARGB_8888);
      // The buffer is read with relative getFloat calls, one float per mask pixel in row-major
      // order, so the reads must start from the mask's first value.
      ByteBuffer buffer = segmentationMask.a;
      int maskHeight = segmentationMask.c;
      // copy only the pixels whose foreground confidence is above 0.5
      for (int y = 0; y < maskHeight; y++) {
        // Pixel coordinates come straight from the mask indices, so the copy relies on the mask
        // having the bitmap's width and height; a 4x2 mask is read as (0,0), (1,0), (2,0), (3,0),
        // (0,1) and so on.
        int maskWidth = segmentationMask.b;
        for (int x = 0; x < maskWidth; x++) {
          // The threshold is strict: a confidence of exactly 0.5 leaves the pixel transparent.
          if (buffer.getFloat() > 0.5F) {
            newBitmap.setPixel(x, y, imageBitmap.getPixel(x, y));
          }
        }
      }

      return newBitmap;
    } catch (Throwable th) {
      // Rethrows without wrapping, so a SegmentationException, an InterruptedException from await
      // and runtime errors reach the caller as they are, despite the undeclared signature.
      throw rethrow(th);
    } finally {
      // Skipped when setup failed before the segmenter was constructed.
      if (segmenter != null) {
        segmenter.close();
      }
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
