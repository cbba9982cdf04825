/*
 * Tests two Android helpers under Robolectric: a connectivity checker that reads the
 * ConnectivityManager's active network, and a bitmap loader that decodes an image file by its
 * path. The connectivity test changes the shadowed active network three times and asks the same
 * checker after each change. The checker must therefore query the manager on every call.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.bitmap.FileBitmapLoader;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityAndBitmapTest {

    @Test
    public void connectivityFollowsTheActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityChecker checker = new AndroidConnectivityChecker(manager);
        // Robolectric starts with a connected default network, so a fresh checker reports true.
        assertTrue(checker.isConnected());
        // A Wi-Fi network that is available (the true argument) but in the DISCONNECTED state must
        // count as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(checker.isConnected());
        // Having no active network at all must also give false, not an exception.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(checker.isConnected());
    }

    @Test
    public void bitmapLoadsFromFileAndMissingFileThrows() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 6 by 4 PNG so that the loader decodes actual file bytes.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileBitmapLoader loader = new FileBitmapLoader();
        Bitmap bitmap = loader.loadBitmap(file.getAbsolutePath());
        assertEquals(6, bitmap.getWidth());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        // A path with no file behind it throws IllegalStateException instead of returning null.
        assertThrows(IllegalStateException.class, () -> loader.loadBitmap(file.getAbsolutePath() + ".missing"));
    }
}
