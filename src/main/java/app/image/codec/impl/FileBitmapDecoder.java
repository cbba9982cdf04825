/*
 * Decodes image files into ARGB_8888 bitmaps, reads their EXIF orientation and reports their
 * display size. decode retries with larger sample sizes, so a large image can still load at a
 * lower resolution. getBounds reads only the header through a second options object, then calls
 * getOrientation and swaps width and height for quarter turns. Both options objects are fields
 * reused across calls, and decode rewrites inSampleSize on the shared decodeOptions at each
 * attempt.
 */
package app.image.codec.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.exifinterface.media.ExifInterface;

import app.image.codec.BitmapDecoder;
import app.image.codec.BitmapDecoder.Orientation;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileBitmapDecoder implements BitmapDecoder {
    /**
     * Options for full decodes; decode overwrites inSampleSize before each attempt.
     */
    public final BitmapFactory.Options decodeOptions;
    /**
     * Options for header-only reads; BitmapFactory fills outWidth and outHeight here without
     * allocating pixels.
     */
    public final BitmapFactory.Options boundsOptions;

    /**
     * The context is checked for null but not stored.
     */
    public FileBitmapDecoder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.decodeOptions = new BitmapFactory.Options();
        this.boundsOptions = new BitmapFactory.Options();
        // In bounds mode decodeFile returns null and fills only the out fields.
        boundsOptions.inJustDecodeBounds = true;
        // Full decodes ask for 4 bytes per pixel.
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    @Override
    public Bitmap decode(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Checked up front, so a missing file gets its own message rather than the generic decode
        // failure below.
        if (!new File(filePath).exists()) {
            throw new IllegalStateException("File does not exists.");
        }
        OutOfMemoryError outOfMemory = null;
        // Sample sizes 1, 2, 4, 8 and 16: each step halves both sides, so a 4000x3000 image at
        // size 4 decodes to about 1000x750 and uses one sixteenth of the memory.
        for (int sampleSize = 1; sampleSize <= 16; sampleSize *= 2) {
            decodeOptions.inSampleSize = sampleSize;
            // decodeFile returns null or runs out of memory when it cannot produce a bitmap, so the
            // next, smaller sample is tried.
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeFile(filePath, decodeOptions);
            } catch (OutOfMemoryError e) {
                // Kept so that, if no later attempt succeeds, the caller sees the memory failure
                // rather than the generic message.
                outOfMemory = e;
                continue;
            }
            if (bitmap != null) {
                return bitmap;
            }
        }
        // Reached after all five attempts fail; the last out-of-memory error goes to the caller.
        if (outOfMemory != null) {
            throw outOfMemory;
        }
        // Reached only when no attempt ran out of memory and every attempt returned null.
        throw new IllegalStateException("Image cannot be decoded into a bitmap from path.");
    }

    @Override
    public Orientation getOrientation(String filePath) {
        try {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            // An I/O failure while reading the file passes through rethrow unchanged.
            ExifInterface exif = new ExifInterface(filePath);
            String rotation = exif.getAttribute("Orientation");
            if (rotation != null) {
                // EXIF values 1, 6, 3 and 8 mean no turn, 90, 180 and 270 degrees clockwise. The
                // mirrored values 2, 4, 5 and 7 fall through to UNKNOWN.
                switch (rotation) {
                    case "1":
                        return Orientation.ORIENTATION_ROTATE_0;
                    case "8":
                        return Orientation.ORIENTATION_ROTATE_270;
                    case "3":
                        return Orientation.ORIENTATION_ROTATE_180;
                    case "6":
                        return Orientation.ORIENTATION_ROTATE_90;
                }
            }
            return Orientation.UNKNOWN;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException escape unwrapped, even though this method
            // does not declare them.
            throw rethrow(thrown);
        }
    }

    @Override
    public Rect getBounds(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The return value is discarded, because in bounds mode only the out fields of
        // boundsOptions are filled.
        BitmapFactory.decodeFile(filePath, boundsOptions);
        Orientation orientation = getOrientation(filePath);
        // A 90 or 270 degree turn shows the stored image sideways, so a stored 4000x3000 photo
        // with tag 6 reports 3000x4000.
        boolean rotate = orientation == Orientation.ORIENTATION_ROTATE_90 || orientation == Orientation.ORIENTATION_ROTATE_270;
        int width = rotate ? boundsOptions.outHeight : boundsOptions.outWidth;
        int height = rotate ? boundsOptions.outWidth : boundsOptions.outHeight;
        return new Rect(0, 0, width, height);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
