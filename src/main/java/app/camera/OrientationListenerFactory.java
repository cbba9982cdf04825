/*
 * A no-argument function that builds a CameraOrientationListener for the held CameraView, using
 * that view's own Context. Each invoke creates a new listener, so a caller that needs a single
 * listener must keep the result.
 */
package app.camera;

import android.content.Context;

import com.ralvalor.android.sdk.camera.CameraView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrientationListenerFactory extends Lambda implements Function0 {

    public final CameraView view;

    public OrientationListenerFactory(final CameraView view) {
        super(0);
        this.view = view;
    }

    public final Object invoke() {
        CameraView cameraView = this.view;
        Context context = cameraView.getContext();
        return new CameraOrientationListener(cameraView, context);
    }

}
