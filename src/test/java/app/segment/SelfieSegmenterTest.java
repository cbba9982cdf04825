/*
 * Runs the selfie segmenter on synthetic bitmaps from a worker thread. It checks the mask the
 * segmenter produces, and checks that a failing input comes back as an error rather than leaving
 * the caller waiting.
 */
package app.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.billing.BillingTestSupport;
import app.segment.impl.SelfieSegmenter;
import app.segment.impl.ThreadPostManagerImpl;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfieSegmenterTest {

    /** segment() waits for the mask listener, which runs on the main thread: call it from a worker. */
    private static Bitmap segment(Bitmap input) throws Exception {
        Segmenter segmenter = new SelfieSegmenter(null, null, null, new ThreadPostManagerImpl());
        // The returned future rethrows any failure in segment() as an ExecutionException from
        // get().
        Future<Bitmap> result = Executors.newSingleThreadExecutor().submit(() -> segmenter.segment(input));
        BillingTestSupport.await(result::isDone);
        return result.get();
    }

    @Test
    public void keepsTheFaceAndDropsTheBackground() throws Exception {
        Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // Paints a 4 by 4 red square, covering x and y from 3 to 6, on a white 10 by 10 canvas.
        for (int y = 3; y < 7; y++) {
            for (int x = 3; x < 7; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        Bitmap mask = segment(photo);
        // The centre pixel keeps the photo's red, while the background corner becomes 0, which is
        // fully transparent.
        assertEquals(Color.RED, mask.getPixel(5, 5));
        assertEquals(0, mask.getPixel(0, 0));
    }

    @Test
    public void aFailureIsReportedNotWaitedFor() throws Exception {
        Bitmap recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A recycled bitmap can no longer be read, which makes segmentation fail.
        recycled.recycle();
        ExecutionException error = assertThrows(ExecutionException.class, () -> segment(recycled));
        assertTrue(error.getCause() instanceof SegmentationException);
    }
}
