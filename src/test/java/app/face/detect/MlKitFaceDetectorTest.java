/*
 * Runs MlKitFaceDetector on a worker thread while the test thread keeps draining the main looper.
 * A blank image must give no faces. A drawn face with its right eye painted over must fail with a
 * FaceDetectionException naming rightEye. Native graphics mode makes the canvas drawing produce
 * real pixels for the detector to read.
 */
package app.face.detect;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.face.FaceDetectionException;
import app.face.Faces;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Face detection through the ML Kit stand-in, run off the main thread as the face jobs run it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MlKitFaceDetectorTest {

    /** A face whose right eye is painted over. */
    private static Bitmap faceWithoutRightEye() {
        // A skin-colored square from (100,100) to (300,300), 200 pixels a side, on a 400 by 400
        // white image.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 140, 100));
        canvas.drawRect(100, 100, 300, 300, paint);
        paint.setColor(Color.WHITE);
        // This 20 by 20 white patch from (230,170) to (250,190) is the painted-over right eye.
        canvas.drawRect(230, 170, 250, 190, paint);
        return bitmap;
    }

    private static Faces detect(Bitmap bitmap) throws Exception {
        // The test thread is the one that idles the main looper, so detection runs on a separate
        // worker while this loop idles the looper every 10 ms.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<Faces> result = worker.submit(() -> new MlKitFaceDetector(RuntimeEnvironment.getApplication()).detect(bitmap));
            // Ten-second limit; fail throws, and the finally block still shuts the worker down.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!result.isDone()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("detection is still waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // A failure inside the detector comes back from get wrapped in an ExecutionException,
            // which the test unwraps.
            return result.get();
        } finally {
            // shutdownNow interrupts the worker if it is still running, so no thread outlives the
            // call.
            worker.shutdownNow();
        }
    }

    @Test
    public void blankGivesNoFaceAndAMissingLandmarkFails() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertTrue(detect(blank).faces.isEmpty());

        try {
            detect(faceWithoutRightEye());
            fail("a face without its right eye must fail");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof FaceDetectionException);
            assertTrue(e.getCause().getMessage().contains("rightEye"));
        }
    }
}
