/*
 * Empty class with only a no-argument constructor; HandlerImportContext's constructor accepts an
 * instance.
 */
package imageimport;

public class ImageImportModule
{
    public ImageImportModule()
    {
        super();
    }
}
