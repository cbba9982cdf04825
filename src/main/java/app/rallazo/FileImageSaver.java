/*
 * Copies an image file into the shared Pictures folder, first asking for storage permission when
 * it is missing. saveImage records the file in pendingFile and sets saving. With permission it
 * posts a SaveThenNotifyTask through the callback. Without it, it registers
 * PermissionGrantedHandler and opens the permission screen, and that handler later posts a
 * SaveThenFinishTask for pendingFile. Both tasks run copyToGallery on the callback's thread. Each
 * then posts a main-thread result task that clears saving and pendingFile and calls onFinished.
 */
package app.rallazo;

import android.os.Environment;

import app.mainthread.MainThreadPost;
import app.permission.storage.StoragePermission;

import java.io.File;
import java.util.ArrayList;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

public final class FileImageSaver implements ImageSaver {
    public final MainThreadPost                     mainThreadPost;
    public final StoragePermission                  permissionManager;
    public final FileSaverCallback                  callback;
    public final PermissionGrantedHandler           permissionListener;
    public final ArrayList<SaveListener>             listeners;
    public       boolean                             saving;
    /**
     * The file waiting on a save or permission grant. PermissionGrantedHandler reads it, and the
     * result tasks set it back to null.
     */
    public       File                                pendingFile;

    public FileImageSaver(
            MainThreadPost mainThreadPost,
            StoragePermission permissionManager,
            FileSaverCallback callback
    ) {
        this.mainThreadPost = mainThreadPost;
        this.permissionManager = permissionManager;
        this.callback = callback;
        this.permissionListener = new PermissionGrantedHandler(this);
        this.listeners = new ArrayList<>();
    }

    @Override
    public void removeListener(SaveListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(SaveListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    @Override
    public void saveImage(File imageFile) {
        // While a save or a permission wait is in progress, new requests are dropped.
        if (saving) return;
        // Stored before the permission check so the permission handler can find the file after a
        // grant.
        pendingFile = imageFile;
        setSaving(true);
        if (!permissionManager.hasStoragePermission()) {
            // This stays registered until FinishSaveTask removes it.
            permissionManager.addListener(permissionListener);
            permissionManager.openPermissionScreen();
            return;
        }
        callback.post(new SaveThenNotifyTask(this, imageFile));
    }

    public final boolean copyToGallery(File imageFile) {
        try {
            long     currentTimeMillis = System.currentTimeMillis();
            String   externalFile      = Environment.getExternalStorageDirectory().getAbsolutePath();
            File     pictureFolder     = new File(externalFile, "Pictures");
            // The mkdirs result is ignored, since an existing folder also returns false.
            pictureFolder.mkdirs();
            // The name is the current time in milliseconds, so a clock of 1234 ms gives 1234.jpg.
            File     destFile          = new File(pictureFolder, currentTimeMillis + ".jpg");

            // Passing false means an existing file with that name is not overwritten; copyTo
            // throws instead.
            FilesKt.copyTo(imageFile, destFile, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
            // Sent only after the copy succeeds, so observers see the finished file.
            callback.notifyMediaChanged();
            return true;
        } catch (OutOfMemoryError oom) {
            e.h.d.m.d_2.a().b(oom);
        }
        return false;
    }

    public final void setSaving(boolean state) {
        if (saving == state) return;
        saving = state;
        for (ImageSaver.SaveListener listener : listeners) {
            listener.onStateChanged();
        }
    }

    /**
     * post runs the copy off the main thread, and notifyMediaChanged is called after a successful
     * copy.
     */
    public interface FileSaverCallback {
        void post(Runnable r);

        void notifyMediaChanged();
    }
}
