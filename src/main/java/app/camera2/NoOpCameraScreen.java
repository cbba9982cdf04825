/*
 * CameraLifecycle that ignores every event; CameraPresenterFactory returns it in edit mode, so no
 * service lookups or camera calls happen there.
 */
package app.camera2;

import java.io.File;

public final class NoOpCameraScreen implements CameraLifecycle {
    @Override
    public void onDetachedFromWindow() {}

    @Override
    public void onAttachedToWindow() {}

    @Override
    public void onSoftwareButton() {}

    @Override
    public void onPictureTaken(File file, boolean success) {}

    @Override
    public void onCaptureRequested() {}
}
