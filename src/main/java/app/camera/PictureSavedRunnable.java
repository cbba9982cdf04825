/*
 * A Runnable that reports a successful picture save by passing the target file to the listener's
 * onImageSaved, so the callback can run on a thread the caller picks.
 */
package app.camera;

import com.ralvalor.android.sdk.camera.CameraView;

import java.io.File;

public final class PictureSavedRunnable implements Runnable {

    public final CameraView.TakePictureListener listener;
    public final File file;

    public PictureSavedRunnable(CameraView.TakePictureListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public final void run() {
        this.listener.onImageSaved(this.file);
    }

}
