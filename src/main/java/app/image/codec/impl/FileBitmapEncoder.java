/*
 * Compresses a bitmap into a file at a given path, deleting any file already there first. The
 * interface format is mapped by ordinal to Android's JPEG or PNG constant. The stream is closed
 * both when compress returns and when it throws, and checked I/O exceptions are rethrown without
 * being declared.
 */
package app.image.codec.impl;

import android.graphics.Bitmap;

import app.image.codec.BitmapEncoder;
import app.image.codec.BitmapEncoder.CompressFormat;

import ads.banner.AttributeParser;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

public final class FileBitmapEncoder implements BitmapEncoder {
    @Override
    public void encode(Bitmap bitmap, String outputFilePath, CompressFormat compressFormat, int quality) {
        try {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Intrinsics.checkNotNullParameter(outputFilePath, "outputFilePath");
            Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
            File file = new File(outputFilePath);
            if (file.exists()) {
                file.delete();
            }
            // If the file cannot be opened for writing, FileNotFoundException escapes through
            // rethrow.
            FileOutputStream source = new FileOutputStream(file);
            try {
                // The mapping follows declaration order, JPG being 0 and PNG 1, so reordering
                // CompressFormat changes the format that is written.
                int ordinal = compressFormat.ordinal();
                Bitmap.CompressFormat format;
                if (ordinal == 0) {
                    format = Bitmap.CompressFormat.JPEG;
                } else {
                    if (ordinal != 1) {
                        // Reached only if a third constant is added to CompressFormat.
                        throw new NoWhenBranchMatchedException();
                    }
                    format = Bitmap.CompressFormat.PNG;
                }
                // PNG is lossless, and Bitmap.compress ignores quality for it.
                bitmap.compress(format, quality, source);
            } catch (Throwable cause) {
                // Close the stream while keeping the original failure as the primary exception.
                try {
                    throw cause;
                } finally {
                    AttributeParser.closeFinally(source, cause);
                }
            }
            // Reached only after compress returns; the catch branch closes the stream on failure,
            // so each path closes it once.
            AttributeParser.closeFinally(source, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
