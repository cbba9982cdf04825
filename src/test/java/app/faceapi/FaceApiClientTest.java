/*
 * Runs FaceApiClient over HttpClient2 against a FaceServiceServer on loopback. The server's base
 * URL is passed through the toonify.faceService.url system property, set before each test and
 * cleared after it. The one test encodes a photo into a job and checks it succeeded, then
 * generates every style into a file. It then mixes two jobs and checks that a mix with an unknown
 * job is rejected. Photos are single-color JPEGs in the cache dir, so the mix result's colors can
 * be checked.
 */
package app.faceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import avatar.generation.AvatarApi;
import avatar.generation.FaceMixTemplate;
import avatar.generation.GenerationException;
import avatar.generation.Job;
import avatar.generation.JobSetup;
import avatar.generation.Landmarks;

import faceservice.FaceServiceServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The face service client against the loopback stand-in, through the app's HttpClient2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceApiClientTest {
    private FaceServiceServer server;

    @Before
    public void startServer() throws Exception {
        server = new FaceServiceServer().start();
        // Cleared in stopServer, so the address does not carry over into other tests.
        System.setProperty("toonify.faceService.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("toonify.faceService.url");
        server.stop();
    }

    /**
     * Writes a 300 by 300 image of one color as a JPEG at quality 90 into the cache dir and
     * returns its path.
     */
    private static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Setup, upload, then job request, all tied together by the job id from the setup. All three
     * landmarks are the same point at the center of the 300 by 300 photo.
     */
    private static String encode(FaceApiClient client, String photoPath) throws Exception {
        JobSetup setup = client.getJobSetup();
        client.uploadInput(setup, photoPath);
        Landmarks.PositionPixel point = new Landmarks.PositionPixel(150f, 150f);
        client.requestJob(setup.jobId, new Landmarks(point, point, point), Job.JobType.STANDARD);
        return setup.jobId;
    }

    @Test
    public void createUploadEncodeGenerateMixPollDownload() throws Exception {
        FaceApiClient client = new FaceApiClient(new HttpClient2(false), false);
        String first = encode(client, photo("a.jpg", Color.RED));
        assertEquals(Job.Status.SUCCEEDED, client.fetchJob(first, Job.JobType.STANDARD).status);

        File output = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out/result.jpg");
        for (AvatarApi.Style style : AvatarApi.Style.values()) {
            // Every style writes over the same file, and each result must decode to 1024 by 1024.
            // The server must count one generation POST per style.
            client.startGeneration(first, style, output.getAbsolutePath());
            Bitmap result = BitmapFactory.decodeFile(output.getAbsolutePath());
            assertEquals(1024, result.getWidth());
            assertEquals(1024, result.getHeight());
        }
        assertEquals(AvatarApi.Style.values().length, server.count("POST /v2/jobs/generation"));

        String second = encode(client, photo("b.jpg", Color.BLUE));
        client.submitJob(first, second, FaceMixTemplate.BABY_FM_GIRL, output.getAbsolutePath());
        // The center pixel of the 1024 by 1024 output. With a red and a blue input, both channels
        // above 60 mean both photos contributed.
        int mixed = BitmapFactory.decodeFile(output.getAbsolutePath()).getPixel(512, 512);
        assertTrue("red and blue mixed half and half", Color.red(mixed) > 60 && Color.blue(mixed) > 60);

        try {
            client.submitJob(first, "unknown-job", FaceMixTemplate.ADULT_MM_BOY, output.getAbsolutePath());
            fail("mixing with an unknown job must fail");
        } catch (GenerationException expected) {
            // The message carries the HTTP status; the server answers 400 for a job id it does not
            // know.
            assertTrue(expected.getMessage().contains("ERROR RESPONSE_CODE: 400"));
        }
    }
}
