/*
 * Background half of BitmapImageSaver. It loads the file as a bitmap and inserts a pending
 * MediaStore image entry under Pictures. It writes the bitmap into that entry as JPEG, then clears
 * the pending flag. The result, or false when an IOException escapes, is posted to the main thread
 * as a NotifyListenersTask.
 */
package app.rallazo;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

final class SaveImageTask implements Runnable {
    final BitmapImageSaver saver;
    final File            imageFile;

    SaveImageTask(BitmapImageSaver saver, File imageFile) {
        this.saver = saver;
        this.imageFile = imageFile;
    }

    @Override
    public void run() {
        try {
            // The constructor does the whole save and posts the result itself, so the instance is
            // not kept.
            new SaveToGallery(saver, imageFile);
        } catch (IOException e) {
            // A failed write is reported as a failed save, so saving is cleared and later saves run.
            saver.mainThreadPost.post(new NotifyListenersTask(saver, false));
        }
    }

    static final class SaveToGallery {
        private final BitmapImageSaver saver;

        SaveToGallery(BitmapImageSaver saver, File imageFile) throws IOException {
            this.saver = saver;
            boolean saved = saveImageToGallery(imageFile);
            NotifyListenersTask notifier = new NotifyListenersTask(saver, saved);
            saver.mainThreadPost.post(notifier);
        }

        private boolean saveImageToGallery(File imageFile) throws IOException {
            Bitmap bitmap;
            try {
                bitmap = saver.bitmapManager.loadBitmap(imageFile.getAbsolutePath());
                // A file that does not decode to a bitmap counts as a failed save.
                if (bitmap == null) return false;
            } catch (OutOfMemoryError oom) {
                // A bitmap too large for memory also ends as a failed save rather than an error.
                e.h.d.m.d_2.a().b(oom);
                return false;
            }
            return copyBitmapToGallery(bitmap);
        }

        private boolean copyBitmapToGallery(Bitmap bitmap) throws IOException {
            // DIRECTORY_PICTURES is the folder name "Pictures", so the relative path below becomes
            // "Pictures/".
            File path = new File(Environment.DIRECTORY_PICTURES);
            long currentTimeMillis = System.currentTimeMillis();

            ContentValues values = new ContentValues();
            // The name uses milliseconds while the dates use seconds, so a clock of 1234567 ms
            // gives "1234567.jpg" with dates of 1234.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, currentTimeMillis + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_ADDED, currentTimeMillis / 1000);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeMillis / 1000);
            // This records the bitmap's in-memory size, not the size of the JPEG written below.
            values.put(MediaStore.Images.Media.SIZE, bitmap.getByteCount());
            values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
            values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
            values.put(MediaStore.Images.Media.RELATIVE_PATH, path + File.separator);
            // A pending entry is hidden from other apps until IS_PENDING is set back to 0 after
            // writing.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);

            Uri uri = saver.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If the insert is refused, the save fails before any stream is opened.
            if (uri == null) return false;

            OutputStream os = saver.context.getContentResolver().openOutputStream(uri, "w");
            // try-with-resources closes the stream even if compress throws. IOExceptions from
            // opening or closing reach run and become a failed result.
            try (os) {
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            // Cleared so the update changes only IS_PENDING.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            saver.context.getContentResolver().update(uri, values, null, null);

            return true;
        }
    }
}
