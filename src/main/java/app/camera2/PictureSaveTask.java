/*
 * Runnable that carries one picture result across threads and replays it into
 * CameraPresenter.onPictureTaken when run, after being posted to the main thread.
 */
package app.camera2;

import java.io.File;

public final class PictureSaveTask implements Runnable {
    public final CameraPresenter presenter;
    public final File file;
    public final boolean success;

    public PictureSaveTask(CameraPresenter presenter, File file, boolean success) {
        this.presenter = presenter;
        this.file = file;
        this.success = success;
    }

    @Override
    public final void run() {
        presenter.onPictureTaken(file, success);
    }
}
