/*
 * A Runnable that calls selectLens on the held CameraView with the stored lens, so that a lens
 * switch can be posted to run later.
 */
package app.camera;

import com.ralvalor.android.sdk.camera.CameraView;

public final class LensApplyRunnable implements Runnable {

    public final CameraView view;
    public final CameraView.Lens lens;

    public LensApplyRunnable(final CameraView view, final CameraView.Lens lens) {
        this.view = view;
        this.lens = lens;
    }

    @Override
    public final void run() {
        this.view.selectLens(this.lens);
    }

}
