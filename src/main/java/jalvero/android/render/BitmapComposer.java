package jalvero.android.render;

import android.graphics.Bitmap;
import jalvero.job.JalveRoException;
import jalvero.job.TransformedLayerRescaleConfig;

/**
 * Builds one layered bitmap from a face image and file-backed layers; a bad layer raises
 * JalveRoException.
 */
public interface BitmapComposer {
    Bitmap compose(
            Bitmap imageBitmap,
            String watermarkPortraitFilePath,
            String watermarkFilePath,
            String originalImage1FilePath,
            String dog1FilePath,
            TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration,
            boolean isWatermarkedBeforeTricks
    ) throws JalveRoException;
}
