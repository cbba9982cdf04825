/*
 * Describes one image import: the id used both as the output file name and as the stored input
 * key, and the maximum output size. A negative limit becomes Integer.MAX_VALUE, so the scaling in
 * ImageFileImporter never applies on that axis.
 */
package imageimport;

import java.util.Objects;

public class ImportMetadata
{
    public final String inputImageId;
    public final int maxHeight;
    public final int maxWidth;

    public ImportMetadata(
        final String inputImageId,
        final int maxWidth,
        final int maxHeight )
    {
        super();
        this.inputImageId = Objects.requireNonNull( inputImageId, "Object can not be null" );

        // Example: maxWidth -1 gives Integer.MAX_VALUE, so no bitmap width exceeds it; 0 is kept
        // as a real limit.
        if ( maxWidth < 0 )
        {
            this.maxWidth = Integer.MAX_VALUE;
        }
        else
        {
            this.maxWidth = maxWidth;
        }

        if ( maxHeight < 0 )
        {
            this.maxHeight = Integer.MAX_VALUE;
        }
        else
        {
            this.maxHeight = maxHeight;
        }
    }

    @Override
    public String toString()
    {
        return "InputImageImportMetadata{inputImageId='" + this.inputImageId + '\''
            + ", imageMaxWidth=" + this.maxWidth
            + ", imageMaxHeight=" + this.maxHeight
            + '}';
    }
}
