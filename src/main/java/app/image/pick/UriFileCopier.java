/*
 * Copies the content behind a Uri into a file at a given path and reports whether the copy
 * finished. matches first checks that the parent directory exists or can be made and is writable.
 * It then streams the content through AttributeParser.copyStream and deletes the target when
 * nothing was copied. Checked and unchecked errors both leave unchanged through sneakyThrow.
 */
package app.image.pick;

import android.content.Context;
import android.net.Uri;

import app.image.di.UriFilter;
import ads.banner.AttributeParser;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UriFileCopier implements UriFilter {

    public static final Companion Companion = new Companion(null);

    public final Context context;

    public UriFileCopier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean matches(Uri inputExternalStorageFileUri, String outputFilePath) {
        try {
            Intrinsics.checkNotNullParameter(inputExternalStorageFileUri, "inputExternalStorageFileUri");
            Intrinsics.checkNotNullParameter(outputFilePath, "outputFilePath");
            File targetFile = new File(outputFilePath);

            File parentTargetFile = targetFile.getParentFile();
            // A path with no directory part, such as "photo.jpg", has no parent and is rejected.
            if (parentTargetFile == null) {
                throw new IllegalStateException(Intrinsics.stringPlus("Do not have permission to write into ", targetFile.getAbsolutePath()));
            }
            if (!parentTargetFile.exists()) {
                // mkdir creates only the last level; if higher directories are missing it fails,
                // and the canWrite check below then throws.
                parentTargetFile.mkdir();
            }
            if (!parentTargetFile.canWrite()) {
                throw new IllegalStateException(Intrinsics.stringPlus("Do not have permission to write into ", targetFile.getAbsolutePath()));
            }

            InputStream inputStream = context.getContentResolver().openInputStream(inputExternalStorageFileUri);
            boolean success = false;
            // A null stream leaves success false, so any existing file at the path is deleted
            // below.
            if (inputStream != null) {
                OutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(targetFile);
                } catch (IOException exception) {
                    // Closes the input before the error from opening the output propagates.
                    inputStream.close();
                    throw exception;
                }
                try {
                    AttributeParser.copyStream(inputStream, outputStream, 1024);
                    success = true;
                } catch (IOException exception) {
                    // The copy failed; the partial file is removed below.
                } finally {
                    inputStream.close();
                    outputStream.close();
                }
            }

            if (!success && targetFile.exists()) {
                targetFile.delete();
            }

            return success;
        } catch (Throwable throwable) {
            // sneakyThrow always throws by itself; the throw keyword here only tells the compiler
            // that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchecked, so checked I/O errors reach the caller unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call, and the unchecked cast has no effect at
        // run time, so the original throwable is thrown as it is.
        throw (T) throwable;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
