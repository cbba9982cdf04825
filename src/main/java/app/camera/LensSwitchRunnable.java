/*
 * Holds a CameraView and a lens and, when run, calls selectLens with that lens, the same behaviour
 * as LensApplyRunnable.
 */
package app.camera;

import com.ralvalor.android.sdk.camera.CameraView;

public final class LensSwitchRunnable implements Runnable {

    public final CameraView view;
    public final CameraView.Lens lens;

    public LensSwitchRunnable(final CameraView view, final CameraView.Lens lens) {
        this.view = view;
        this.lens = lens;
    }

    @Override
    public final void run() {
        this.view.selectLens(this.lens);
    }

}
