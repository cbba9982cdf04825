/*
 * Keeps the rotation stored in the object that CameraView.access$getImageCapture returns in line
 * with how the device is held. Each orientation callback turns the angle into a rotation index
 * from 0 to 3. If that index differs from the one stored in the object's configuration, the
 * configuration is rebuilt with the new index and the stored resolution is swapped on quarter
 * turns. The object's f is then recomputed, and its t is adjusted by the size of the turn.
 */
package app.camera;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Size;
import android.view.OrientationEventListener;

import com.ralvalor.android.sdk.camera.CameraView;

import d.e.b.b2;
import d.e.b.d3.x0;
import d.e.b.d3.z1;

public final class CameraOrientationListener extends OrientationEventListener {

    public final CameraView view;

    public CameraOrientationListener(final CameraView view, final Context context) {
        super(context);
        this.view = view;
    }

    public void onOrientationChanged(final int orientation) {
        b2 imageCapture = CameraView.access$getImageCapture(this.view);
        // Map the device orientation in degrees to a surface rotation constant
        int surfaceRotation;
        // Example: 90 degrees falls in 45..134 and gives 3, 200 gives 2 and 270 gives 1. Values
        // such as 10, 330 and the -1 sent when the angle is unknown all fall through to 0.
        if (45 > orientation || 134 < orientation) {
            if (135 <= orientation && 224 >= orientation) {
                surfaceRotation = 2;
            } else if (225 <= orientation && 314 >= orientation) {
                surfaceRotation = 1;
            } else {
                surfaceRotation = 0;
            }
        } else {
            surfaceRotation = 3;
        }

        boolean imageCaptureRotationChanged;
        int targetRotation = surfaceRotation;
        int previousRotation = imageCapture.h();
        int existingTargetRotation = ((x0) imageCapture.f).y(-1);
        // If the stored rotation already equals the new one, nothing is rebuilt and the t
        // adjustment below is skipped. A stored value of -1 means no rotation has been set yet.
        if (existingTargetRotation != -1 && existingTargetRotation == targetRotation) {
            imageCaptureRotationChanged = false;
        } else {
            z1.a builder = imageCapture.i(imageCapture.e_4);
            x0 currentConfig = (x0) builder.c();
            existingTargetRotation = currentConfig.y(-1);
            // The rotation is read again from the builder's own copy of the configuration, and it
            // is only written when that copy disagrees.
            if (existingTargetRotation == -1 || existingTargetRotation != targetRotation) {
                ((x0.a) builder).d(targetRotation);
            }

            if (existingTargetRotation != -1 && targetRotation != -1 && existingTargetRotation != targetRotation) {
                int currentDegrees = MediaSessionCompat.V0(existingTargetRotation);
                int newDegrees = MediaSessionCompat.V0(targetRotation);
                // For a quarter turn the stored size is flipped. For example, values 0 and 90 give
                // 90 % 180 = 90, so 1920x1080 becomes 1080x1920. A half turn gives 180 % 180 = 0
                // and keeps the size.
                if (Math.abs(newDegrees - currentDegrees) % 180 == 90) {
                    Size resolution = currentConfig.p(null);
                    if (resolution != null) {
                        x0.a configBuilder = ((x0.a) builder);
                        Size newResolution = new Size(resolution.getHeight(), resolution.getWidth());
                        ((x0.a) configBuilder).a(newResolution);
                    }
                }
            }

            imageCapture.e_4 = builder.c();
            imageCapture.f = imageCapture.k(imageCapture.d_5, imageCapture.h);
            imageCaptureRotationChanged = true;
        }

        // previousRotation was read through h() before the configuration was replaced, so b0
        // receives the absolute gap between the old and new V0 values. It only runs when t is set.
        if (imageCaptureRotationChanged && imageCapture.t != null) {
            int currentDegrees = MediaSessionCompat.V0(previousRotation);
            int newDegrees = MediaSessionCompat.V0(targetRotation);
            int degrees = Math.abs(newDegrees - currentDegrees);
            imageCapture.t = MediaSessionCompat.b0(degrees, imageCapture.t);
        }
    }

}
