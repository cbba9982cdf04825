/*
 * Runs the photo path store end to end. It moves a cached file into app storage as the profile
 * photo, assigns paths to the secondary and primary slots, and timestamps each assignment with an
 * injected clock. It also notifies change listeners, and a fresh store then reloads everything
 * from the same SharedPreferences file.
 */
package app.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.image.pick.UriFileCopier;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Profile and second photo, copied into app storage, with history and listeners, kept in preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPathStoreTest {

    @Test
    public void storesPhotosHistoryAndNotifies() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("ProfilePhotoRepository", Context.MODE_PRIVATE);
        // A one-element array lets the clock lambda read whatever value the test sets later; the
        // store's timestamps come from it.
        long[] now = {1_700_000_001_000L};
        PhotoPathStore store = new PhotoPathStore(new UriFileCopier(context), context.getFilesDir(), prefs, () -> now[0]);
        // Before anything is stored, both the profile path and the whole timestamp map are null,
        // not empty.
        store.initialize();
        assertNull(store.getProfilePhotoPath());
        assertNull(store.getPhotoTimestamps());

        List<String> events = new ArrayList<>();
        VolumeStore.ChangeListener listener = (type, oldPath) -> events.add(type + ":" + oldPath);
        store.addListener(listener);

        File shot = new File(context.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The move copies the 3-byte file straight into filesDir and deletes the source.
        store.moveToProfilePhoto(shot.getAbsolutePath());
        String profile = store.getProfilePhotoPath();
        assertFalse(shot.exists());
        assertEquals(context.getFilesDir(), new File(profile).getParentFile());
        assertEquals(3, Files.readAllBytes(new File(profile).toPath()).length);

        now[0] = 1_700_000_002_000L;
        store.setSecondaryVolume(profile);
        assertEquals(profile, store.getSecondaryPhotoPath());
        now[0] = 1_700_000_003_000L;
        store.setPrimaryVolume("/other.jpg");
        // Each event reads type:oldPath. The profile move and the first secondary set had no
        // previous path, while replacing the primary reports the profile path it displaced.
        assertEquals(List.of("PRIMARY_CHANGED:null", "SECONDARY_CHANGED:null", "PRIMARY_CHANGED:" + profile), events);
        // The profile path's entry holds 1_700_000_002_000, the clock value at setSecondaryVolume,
        // not the value at the later primary change.
        assertEquals(Long.valueOf(1_700_000_002_000L), store.getPhotoTimestamps().get(profile));

        store.removeListener(listener);
        store.setDefaultVolume(profile);
        // With the listener removed, setDefaultVolume adds no fourth event.
        assertEquals(3, events.size());

        // This uses the same preferences file with a clock pinned at 0, so every value read here
        // must come from what the first store persisted.
        PhotoPathStore reloaded = new PhotoPathStore(new UriFileCopier(context), context.getFilesDir(), prefs, () -> 0L);
        reloaded.initialize();
        assertEquals(profile, reloaded.getProfilePhotoPath());
        assertEquals(profile, reloaded.getSecondaryPhotoPath());
        assertTrue(reloaded.getPhotoTimestamps().containsKey("/other.jpg"));
    }
}
