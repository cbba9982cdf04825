/*
 * Runs the real face job pipeline end to end. Decoding, encoding, rotation, resizing, face
 * detection and composing feed a job processor whose HTTP client talks to a local face service,
 * whose address is passed through a system property. One queue serves five jobs in turn while a
 * callback collects every status it reports. run() enqueues a job and then polls the queue while
 * draining the main looper, so that results posted to the main thread are delivered.
 */
package jalvero.android.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;

import app.face.detect.MlKitFaceDetector;
import app.faceapi.FaceApiClient;
import app.faceapi.HttpClient2;
import app.image.codec.impl.FileBitmapDecoder;
import app.image.codec.impl.FileBitmapEncoder;
import app.image.codec.impl.MatrixBitmapRotator;
import app.image.codec.impl.ScaleBitmapResizer;
import app.image.model.impl.ImageProcessorImpl;

import avatar.generation.AvatarApi;

import android.app.Application;
import android.content.Context;

import faceservice.FaceServiceServer;

import jalvero.job.FaceRequestQueue;
import jalvero.job.TransformedLayerRescaleConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The face job queue, put together as app/di/ImageCacheFactory does, against the face service stand-in: the
 * statuses in order, the result composed with the watermark (asked for while unpaid), cancel, and failures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRequestServiceImplTest {
    private FaceServiceServer server;

    @Before
    public void startServer() throws Exception {
        server = new FaceServiceServer().start();
        // The property is set before any client is built so the face API client can find the local
        // server; stopServer clears it again.
        System.setProperty("toonify.faceService.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("toonify.faceService.url");
        server.stop();
    }

    private static File photo(String name, boolean withFace) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Creates a 1200x1000 white JPEG. When withFace is set, a 600-pixel green-toned square
        // from (300,200) to (900,800) is drawn. The test relies on a face being found in that
        // square but not in the blank image.
        Bitmap bitmap = Bitmap.createBitmap(1200, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (withFace) {
            Paint skin = new Paint();
            skin.setColor(Color.rgb(40, 120, 40));
            new Canvas(bitmap).drawRect(300, 200, 900, 800, skin);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static FaceRequestQueue.Result.Status run(FaceRequestQueue queue, FaceRequestQueue.Request request,
                                                      List<FaceRequestQueue.Result.Status> seen) throws Exception {
        queue.enqueue(request);
        // Polls up to 3000 times with a 10 ms sleep, about 30 seconds, and returns the first
        // status whose name starts with COMPLETE. On timeout it returns the current status, so the
        // caller's assertion fails showing that value. Each round idles the main looper to deliver
        // posted results.
        for (int i = 0; i < 3000; i++) {
            FaceRequestQueue.Result.Status status = queue.getResult().status;
            if (status.name().startsWith("COMPLETE")) {
                return status;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return queue.getResult().status;
    }

    private static FaceRequestQueue.SingleImageRequest request(File input, File output, boolean watermark) {
        // Every request uses the TOON style and a rescale config built from the point (512,512)
        // and 1024; only the input, the output and the watermark flag vary between requests.
        return new FaceRequestQueue.SingleImageRequest(input.getAbsolutePath(), output.getAbsolutePath(), AvatarApi.Style.TOON,
                null, null, new TransformedLayerRescaleConfig(new PointF(512, 512), 1024), watermark);
    }

    @Test
    public void composesWithWatermarkWhileUnpaidReportsStatusesCancelsAndFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FileBitmapDecoder decoder = new FileBitmapDecoder(context);
        MatrixBitmapRotator rotator = new MatrixBitmapRotator();
        // The last argument hands each bitmap back unchanged.
        DefaultBitmapComposer composer = new DefaultBitmapComposer(decoder, rotator, context, bitmap -> bitmap);
        FaceRequestQueue queue = new ImageRequestServiceImpl(new FaceJobProcessorImpl(context.getCacheDir(),
                new FaceApiClient(new HttpClient2(false), false), decoder, new FileBitmapEncoder(), rotator,
                new ImageProcessorImpl(decoder, new ScaleBitmapResizer()), new MlKitFaceDetector(context), composer),
                new HandlerThreadPoster());
        boolean unpaid = true;

        List<FaceRequestQueue.Result.Status> seen = new ArrayList<>();
        // The list keeps growing across all jobs, so the exact-order assertion below holds only
        // because it is checked right after the first job.
        queue.addCallback(() -> seen.add(queue.getResult().status));
        File input = photo("face.jpg", true);
        File output = new File(RuntimeEnvironment.getApplication().getFilesDir(), "output_photo.jpg");

        assertEquals(FaceRequestQueue.Result.Status.COMPLETE_SUCCEEDED, run(queue, request(input, output, unpaid), seen));
        // The first job must report exactly these four statuses, in this order, with none
        // repeated.
        assertEquals(List.of(FaceRequestQueue.Result.Status.LOADING_01_START, FaceRequestQueue.Result.Status.LOADING_02_SETUP,
                FaceRequestQueue.Result.Status.LOADING_03_TRANSFORM, FaceRequestQueue.Result.Status.COMPLETE_SUCCEEDED), seen);
        Bitmap result = BitmapFactory.decodeFile(output.getAbsolutePath());
        assertEquals(1024, result.getWidth());
        // Samples the pixel 40 in from the right and 30 up from the bottom of the 1024-pixel-wide
        // result; red above 200 with green below 80 counts as watermark.
        int watermarked = result.getPixel(1024 - 40, 1024 - 30);
        assertTrue("the watermark is drawn bottom right", Color.red(watermarked) > 200 && Color.green(watermarked) < 80);

        // Same input and output with the watermark off: the file is overwritten, and the same
        // pixel must no longer match the watermark colour test.
        assertEquals(FaceRequestQueue.Result.Status.COMPLETE_SUCCEEDED, run(queue, request(input, output, false), seen));
        int plain = BitmapFactory.decodeFile(output.getAbsolutePath()).getPixel(1024 - 40, 1024 - 30);
        assertFalse("no watermark once paid", Color.red(plain) > 200 && Color.green(plain) < 80);

        assertEquals(FaceRequestQueue.Result.Status.COMPLETE_FAILED_NO_FACE_DETECTED,
                run(queue, request(photo("blank.jpg", false), output, unpaid), seen));

        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.jpg");
        // A path that was never written gives the general failure status, not the no-face one.
        assertEquals(FaceRequestQueue.Result.Status.COMPLETE_FAILED, run(queue, request(missing, output, unpaid), seen));

        // Records the number of upload-create calls so far, so the test can see how many the
        // cancelled job adds.
        int requests = server.count("GET /v2/upload/create");
        queue.enqueue(request(input, output, unpaid));
        // cancelAll sets the reported status to IDLE immediately, even though the queued job is
        // still running.
        queue.cancelAll();
        assertEquals(FaceRequestQueue.Result.Status.IDLE, queue.getResult().status);
        // Waits up to about 5 seconds, 500 rounds of 10 ms, until the server has counted three GET
        // /output requests in total. The looper is then idled once more so that any late
        // main-thread result arrives before the checks.
        for (int i = 0; i < 500 && server.count("GET /output") < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one more upload-create call shows the cancelled job ran, and the status staying
        // IDLE shows its result was dropped.
        assertEquals("the cancelled job still ran", requests + 1, server.count("GET /v2/upload/create"));
        assertEquals("a cancelled request reports nothing", FaceRequestQueue.Result.Status.IDLE, queue.getResult().status);
    }
}
