/*
 * Decodes an image from a content Uri, scales it to fit the limits in ImportMetadata, and writes
 * it as WebP to a file named by the image id in the output directory. ImageImportTask calls the
 * static importImage on a worker thread, and the caller must check its result. It returns the
 * written file on success, or null after logging a decode or file-open failure. The importer holds
 * the input manager, settings and context that the task later uses to report the outcome.
 */
package imageimport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.threading.ThreadChecker;

import input.InputManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class ImageFileImporter
    implements
        ImageImporter
{
    public final InputManager inputManager;
    public final File outputDir;
    public final ThreadChecker settings;
    public final ImportContext context;

    public interface ImportContext
    {
    }

    public ImageFileImporter(
        final File outputDir,
        final InputManager inputManager,
        final ThreadChecker settings,
        final ImportContext context )
    {
        super();
        this.inputManager = Objects.requireNonNull( inputManager, "Object can not be null" );
        this.settings = Objects.requireNonNull( settings, "Object can not be null" );
        this.outputDir = outputDir;
        this.context = context;
    }

    /**
     * Static, taking the importer explicitly. Any existing file with the same id is replaced. A
     * null return means failure and the error has been logged. Exceptions other than IOException
     * and FileNotFoundException propagate to the caller.
     */
    public static File importImage(
        final ImageFileImporter fileImporter,
        final ImportMetadata metadata,
        final Uri imageUri )
    {
        // Creates the output directory, including missing parents, before the output file is
        // opened; the result of mkdirs is not checked here.
        if ( ! fileImporter.outputDir.exists() ) {
            fileImporter.outputDir.mkdirs();
        }

        final File imageOutputFile = new File( fileImporter.outputDir, metadata.inputImageId );
        final Bitmap bitmap;

        try
        {
            // Throws ClassCastException unless the context is a HandlerImportContext, and
            // NullPointerException if it is null.
            Objects.requireNonNull( ( HandlerImportContext )fileImporter.context );
            final Context appContext = ServiceLocator.getAppContext();

            // API levels above 28 decode through ImageDecoder; older levels use
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT > 28)
            {
                final ImageDecoder.Source imageSource = ImageDecoder.createSource(appContext.getContentResolver(), imageUri);
                bitmap = ImageDecoder.decodeBitmap(imageSource);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(appContext.getContentResolver(), imageUri);
            }
        }
        catch ( final IOException e )
        {
            final String message = "Fail to decode bitmap. Uri: " + imageUri + ". Output path:" + imageOutputFile.getAbsolutePath();

            Log.e( "SolleVik", "ImageImport failed: " + message, e );
            return null;
        }

        // The previous file is deleted only after a successful decode, so a failed decode leaves
        // an earlier import in place.
        if ( imageOutputFile.exists() )
        {
            imageOutputFile.delete();
        }

        FileOutputStream out = null;

        try
        {
            out = new FileOutputStream( imageOutputFile );

            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();

            final int outWidth;
            final int outHeight;
            // Fits the width first, keeping the aspect ratio. Example: a 2000x1000 bitmap with
            // maxWidth 1000 becomes 1000x500.
            if ( width > metadata.maxWidth )
            {
                outWidth = metadata.maxWidth;
                outHeight = ( metadata.maxWidth * height ) / width;
            }
            else
            {
                outWidth = width;
                outHeight = height;
            }

            final int outWidth2;
            final int outHeight2;
            // Then fits the height, recomputing the width from the original size. Continuing the
            // example with maxHeight 300: 500 exceeds 300, so the width becomes 2000*300/1000 =
            // 600 and the result is 600x300.
            if ( outHeight > metadata.maxHeight )
            {
                outWidth2 = ( width * metadata.maxHeight ) / height;
                outHeight2 = metadata.maxHeight;
            }
            else
            {
                outWidth2 = outWidth;
                outHeight2 = outHeight;
            }

            // The final false turns off bilinear filtering while scaling.
            final Bitmap outBitmap = Bitmap.createScaledBitmap( bitmap, outWidth2, outHeight2, false );

            // Encodes at quality 90 straight into the open file stream.
            outBitmap.compress( Bitmap.CompressFormat.WEBP, 90, out );

            // The finally block still closes the stream after this return.
            return imageOutputFile;
        }
        catch ( final FileNotFoundException e )
        {
            fileImporter.logError( e );
        }
        finally
        {
            if ( out != null )
            {
                try
                {
                    out.close();
                }
                catch ( final IOException e )
                {
                    fileImporter.logError( e );
                }
            }
        }

        // Reached only when the output file could not be opened.
        return null;
    }

    public final void logError(
        final Throwable t )
    {
        Log.e( "SolleVik", "ImageImport failed", t );
    }
}
