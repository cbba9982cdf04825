/*
 * A Runnable that reports a failed picture save by passing the target file and the error's a field
 * to the listener's onImageSavingError, so the callback can be posted elsewhere.
 */
package app.camera;

import com.ralvalor.android.sdk.camera.CameraView;

import d.e.b.h2;

import java.io.File;

public final class PictureErrorRunnable implements Runnable {

    public final CameraView.TakePictureListener listener;
    public final File file;
    public final h2 error;

    public PictureErrorRunnable(CameraView.TakePictureListener listener, File file, h2 error) {
        this.listener = listener;
        this.file = file;
        this.error = error;
    }

    @Override
    public final void run() {
        this.listener.onImageSavingError(this.file, this.error.a);
    }

}
