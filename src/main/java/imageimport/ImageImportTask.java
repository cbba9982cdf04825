/*
 * Runnable that performs one image import off the main thread and then reports the result through
 * the handler held by the importer's settings. It calls ImageFileImporter.importImage and treats a
 * null result or an OutOfMemoryError as failure. The posted callback shows a toast, updates the
 * stored image path for the metadata's id in the SharedPrefsInputManager (removing it on failure),
 * and revokes read permission on the source Uri.
 */
package imageimport;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;


import input.SharedPrefsInputManager;

import java.io.File;
import java.util.Objects;

public class ImageImportTask
    implements Runnable
{
    public final ImportListener callback;
    public final ImportMetadata metadata;
    public final Uri uri;
    public final ImageFileImporter importer;

    public ImageImportTask(
        final ImageFileImporter importer,
        final ImportMetadata metadata,
        final Uri uri,
        final ImportListener callback )
    {
        super();
        this.importer = importer;
        this.metadata = metadata;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        File importedFile;

        try
        {
            // Any exception that importImage does not catch itself propagates out of run, and then
            // no callback is posted.
            importedFile = ImageFileImporter.importImage( this.importer, this.metadata, this.uri );
        }
        catch ( final OutOfMemoryError e )
        {
            this.importer.logError( e );
            importedFile = null;
        }

        final Runnable callbackRunnable;

        // A failure callback clears the stored path, so the input no longer refers to an older
        // image file.
        if ( importedFile == null )
        {
            callbackRunnable =
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Requires a HandlerImportContext, as importImage does; this throws
                        // otherwise.
                        Objects.requireNonNull( ( HandlerImportContext )ImageImportTask.this.importer.context );
                        Toast.makeText(
                            ServiceLocator.getAppContext(),
                            "Failed to import image",
                            Toast.LENGTH_SHORT
                        ).show();

                        ( ( SharedPrefsInputManager )ImageImportTask.this.importer.inputManager ).setInputImage( ImageImportTask.this.metadata.inputImageId, null );

                        // The read grant on the source Uri is revoked once the outcome is
                        // recorded, on both the failure and the success path.
                        ServiceLocator.getAppContext().revokeUriPermission( ImageImportTask.this.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION );
                    }
                };
        }
        else
        {
            // The effectively final copy lets the anonymous Runnable capture the imported file.
            final File importedFile2 = importedFile;
            callbackRunnable =
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Objects.requireNonNull( ( HandlerImportContext )ImageImportTask.this.importer.context );
                        Toast.makeText(
                            ServiceLocator.getAppContext(),
                            "Import succeeded",
                            Toast.LENGTH_SHORT
                        ).show();
                        ( ( SharedPrefsInputManager )ImageImportTask.this.importer.inputManager ).setInputImage(
                            ImageImportTask.this.metadata.inputImageId,
                            importedFile2.getAbsolutePath()
                        );

                        ServiceLocator.getAppContext().revokeUriPermission( ImageImportTask.this.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION );
                    }
                };
        }

        // Both callbacks show toasts and notify input listeners, so they run on the handler's
        // thread rather than on the thread running this task.
        this.importer.settings.handler.post( callbackRunnable );
    }
}
