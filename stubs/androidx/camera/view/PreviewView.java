/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.e.b.r2;

/** Viewfinder: shows a plain dark frame once a preview is attached, since no sensor delivers frames. */
public class PreviewView extends FrameLayout {
    public r2 preview;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public r2.d getSurfaceProvider() {
        return preview -> post(() -> {
            this.preview = preview;
            setBackgroundColor(Color.DKGRAY);
        });
    }
}
