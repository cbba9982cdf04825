/*
 * Click handler that flips the wrapped SDK camera between its back and front lenses.
 */
package app.camera2;

import android.view.View;

import com.ralvalor.toonify.camera_view.CameraView;
import kotlin.NoWhenBranchMatchedException;

public final class CameraLensToggleClick implements View.OnClickListener {
    public final CameraView cameraView;

    public CameraLensToggleClick(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public final void onClick(View v) {
        com.ralvalor.android.sdk.camera.CameraView camera = cameraView.cameraView;
        com.ralvalor.android.sdk.camera.CameraView.Lens lens;
        // Back becomes front and front becomes back; any other Lens value reaches the default
        // branch and throws NoWhenBranchMatchedException, so a new lens constant needs its own
        // case here.
        switch (camera.getLens()) {
            case LENS_FACING_BACK:
                lens = com.ralvalor.android.sdk.camera.CameraView.Lens.LENS_FACING_FRONT;
                break;
            case LENS_FACING_FRONT:
                lens = com.ralvalor.android.sdk.camera.CameraView.Lens.LENS_FACING_BACK;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Applied once after the switch, so each click makes exactly one setLens call.
        camera.setLens(lens);
    }
}
