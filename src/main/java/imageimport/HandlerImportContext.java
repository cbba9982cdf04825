/*
 * Import context that carries an Android Handler; the import code casts the importer's context to
 * this type and fails otherwise.
 */
package imageimport;

import android.os.Handler;

public class HandlerImportContext
    implements
        ImageFileImporter.ImportContext
{
    public final Handler handler;

    public HandlerImportContext(
        final ImageImportModule module,
        final Handler handler )
    {
        super();
        this.handler = handler;
    }
}
