/*
 * Implements CameraScreen by delegating to the SDK camera and preview widgets that a CameraView
 * holds.
 */
package app.camera2;

import android.util.Log;
import android.view.View;

import com.ralvalor.toonify.camera_view.CameraView;

import java.io.File;

public final class CameraViewScreen implements CameraScreen {
    public final CameraView cameraView;

    public CameraViewScreen(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void savePicture(File file) {
        // The save result reaches the listener that takePictureListenerOf returns for this view.
        cameraView.cameraView.takePicture(file, CameraView.takePictureListenerOf(cameraView));
    }

    @Override
    public void reset() {
        // This is Kotlin's synthetic $default entry point: mask 1 marks the first parameter as
        // defaulted, so the null is ignored and startCamera runs with its default argument.
        com.ralvalor.android.sdk.camera.CameraView.startCamera$default(cameraView.cameraView, null, 1);
    }

    @Override
    public void setPreviewFile(File file) {
        Log.d("pi/debug", "CameraView.setPreviewFile | set file : " + file);
        cameraView.previewView.setPreviewFile(file);
    }

    @Override
    public void stopCapture() {
        // Only orientation tracking stops here; the session's started flag is left unchanged.
        cameraView.cameraView.stopOrientationTracking();
    }

    @Override
    public void setVisibility(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden camera also takes no layout space.
        cameraView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
