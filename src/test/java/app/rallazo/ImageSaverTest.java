/*
 * Checks that the bitmap image saver decodes a photo file, inserts it into MediaStore on its own
 * handler thread, and reports success to listeners through the main thread. The work crosses two
 * Robolectric loopers, so the test drains the save thread's looper before the main one.
 */
package app.rallazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import app.bitmap.FileBitmapLoader;
import app.mainthread.MainThreadPoster;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageSaverTest {

    @Test
    public void savesToMediaStoreAndReportsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "output_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The holder creates the save thread lazily, and the dispatcher posts the save work to
        // that thread.
        ThreadHolder holder = new ThreadHolder();
        BitmapImageSaver saver = new BitmapImageSaver(new FileBitmapLoader(), app,
                new MainThreadPoster(Looper.getMainLooper().getThread(), new Handler(Looper.getMainLooper())),
                new HandlerDispatcher(holder));
        List<Boolean> finished = new ArrayList<>();
        saver.addListener(new ImageSaver.SaveListener() {
            public void onStateChanged() {}
            public void onFinished(boolean success) { finished.add(success); }
        });

        // Nothing has run yet: the work sits queued on the save looper until that looper is idled.
        saver.saveImage(photo);
        Looper saveLooper = ((HandlerThread) holder.threadLazy.getValue()).getLooper();
        // The save looper must be idled before the main one, because the save posts its onFinished
        // callback to the main looper; the reverse order would leave finished empty.
        shadowOf(saveLooper).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), finished);
        // Exactly one row is inserted, and it goes into the external images collection.
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        // MediaStore's date columns count seconds.
        long added = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsLong(MediaStore.Images.Media.DATE_ADDED);
        // A value counted in milliseconds would fall far outside this 60-second window around now.
        assertTrue(Math.abs(added - System.currentTimeMillis() / 1000) < 60);
    }
}
