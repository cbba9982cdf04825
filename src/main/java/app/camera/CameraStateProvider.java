package app.camera;

import com.ralvalor.android.sdk.camera.CameraView;

import g.p.b.a;

/**
 * Deferred call to CameraView.createImageCapture for the captured view.
 */
public final class CameraStateProvider extends g.p.c.i_2 implements a {

    public final CameraView view;

    public CameraStateProvider(final CameraView view) {
        super(0);
        this.view = view;
    }

    public final Object invoke() {
        return CameraView.createImageCapture(this.view);
    }

}
