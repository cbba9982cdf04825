/*
 * On each invoke, returns whatever CameraView.createImageCapture yields for the held view, wrapped
 * as a no-argument Kotlin function.
 */
package app.camera;

import com.ralvalor.android.sdk.camera.CameraView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraStateProvider extends Lambda implements Function0 {

    public final CameraView view;

    public CameraStateProvider(final CameraView view) {
        super(0);
        this.view = view;
    }

    public final Object invoke() {
        return CameraView.createImageCapture(this.view);
    }

}
