/*
 * Turns an input bitmap into a segmented output bitmap, declaring no checked exceptions.
 */
package app.segment;

import android.graphics.Bitmap;

public interface Segmenter {
  Bitmap segment(Bitmap imageBitmap);
}
