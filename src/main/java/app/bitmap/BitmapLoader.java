/*
 * Contract for turning a file path into a Bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapLoader {

    public Bitmap loadBitmap(String filePath);

}
