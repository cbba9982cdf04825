/*
 * Receives the SDK's picture-save results, logs them and forwards each to the object
 * CameraView.userActionOf returns, as onPictureTaken with a success flag.
 */
package app.camera2;

import android.util.Log;

import com.ralvalor.toonify.camera_view.CameraView;

import java.io.File;

public final class CameraListener implements com.ralvalor.android.sdk.camera.CameraView.TakePictureListener {
    public final CameraView cameraView;

    public CameraListener(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onImageSavingError(File file, int code) {
        Log.d("pi/debug", "CameraView.onFailed | ");
        // The error code is dropped; only the file and a false flag are passed on.
        CameraView.userActionOf(cameraView).onPictureTaken(file, false);
    }

    @Override
    public void onImageSaved(File file) {
        Log.d("pi/debug", "CameraView.onSucceeded | ");
        CameraView.userActionOf(cameraView).onPictureTaken(file, true);
    }
}
