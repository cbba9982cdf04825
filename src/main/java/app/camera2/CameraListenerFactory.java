/*
 * Zero-argument Kotlin function that builds a new CameraListener bound to the given view on every
 * invoke call.
 */
package app.camera2;

import com.ralvalor.toonify.camera_view.CameraView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraListenerFactory extends Lambda implements Function0 {
    public final CameraView view;

    public CameraListenerFactory(CameraView view) {
        // Lambda's constructor takes the arity, 0 here to match Function0.
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return new CameraListener(view);
    }
}
