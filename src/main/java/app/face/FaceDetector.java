/*
 * Contract for turning a bitmap into face landmark results, failing with FaceDetectionException.
 */
package app.face;

import android.graphics.Bitmap;

public interface FaceDetector {
  Faces detect(Bitmap bitmap) throws FaceDetectionException;
}
