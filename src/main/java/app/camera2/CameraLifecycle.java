/*
 * Events a camera screen's controller receives: button presses, capture requests, capture results
 * and window attach or detach.
 */
package app.camera2;

import java.io.File;

public interface CameraLifecycle {
    void onSoftwareButton();

    void onPictureTaken(File file, boolean success);

    void onCaptureRequested();

    void onAttachedToWindow();

    void onDetachedFromWindow();
}
