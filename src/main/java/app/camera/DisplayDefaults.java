package app.camera;

import android.view.Surface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defaults the camera view reads once: the aspect ratio of its use cases (4:3, CameraX's 0) and the display
 * rotation they target (Surface.ROTATION_0).
 */
public final class DisplayDefaults extends Lambda implements Function0 {
    public static final DisplayDefaults SCREEN_ASPECT_RATIO = new DisplayDefaults(0);
    public static final DisplayDefaults ROTATION = new DisplayDefaults(Surface.ROTATION_0);

    public final int value;

    private DisplayDefaults(int value) {
        super(0);
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
