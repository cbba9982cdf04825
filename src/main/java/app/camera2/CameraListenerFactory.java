package app.camera2;

import com.ralvalor.toonify.camera_view.CameraView;

import g.p.b.a;

public final class CameraListenerFactory extends g.p.c.i_2 implements a {
    public final CameraView view;

    public CameraListenerFactory(CameraView view) {
        super(0);
        this.view = view;
    }

    /**
     * Every call returns a new CameraListener bound to the same view.
     */
    @Override
    public Object invoke() {
        return new CameraListener(view);
    }
}
