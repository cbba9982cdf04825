/*
 * View-side operations the presenter calls to capture, preview, restart, stop capture and show or
 * hide the camera.
 */
package app.camera2;

import java.io.File;

public interface CameraScreen {
    void savePicture(File file);

    void reset();

    void setPreviewFile(File file);

    void stopCapture();

    void setVisibility(boolean isReady);
}
