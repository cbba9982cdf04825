/*
 * Loads an image file into an ARGB_8888 Bitmap. A missing path throws IllegalStateException.
 * Otherwise it decodes with sample sizes 1, 2, 4, 8 and 16 in turn on one shared options object
 * and returns the first non-null result. If all five attempts fail, it returns null.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileBitmapLoader implements BitmapLoader {

    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public final BitmapFactory.Options boundsOptions;

    @Override
    public Bitmap loadBitmap(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (!(new File(filePath)).exists()) {
            throw new IllegalStateException("File does not exists.");
        } else {
            int i = 1;

            // Retry with a doubled sample size until decoding succeeds (up to 16).
            do {
                // The decodeOptions field is reused across calls, and its inSampleSize keeps the
                // last value tried, so calls running at the same time share and overwrite it.
                BitmapFactory.Options options = this.decodeOptions;
                options.inSampleSize = i;
                Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                if (bitmap != null) {
                    return bitmap;
                }

                i *= 2;
            } while(i <= 16);

            return null;
        }
    }

    public FileBitmapLoader() {
        this.boundsOptions = new BitmapFactory.Options();
        this.boundsOptions.inJustDecodeBounds = true;
        this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }
}
