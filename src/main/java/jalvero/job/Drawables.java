package jalvero.job;

import com.ralvalor.toonify.R;

/**
 * Drawables of the face-job renderer.
 */
public final class Drawables {
    public static final int image_jalvero_android_watermark = R.drawable.image_jalvero_android_watermark;

    private Drawables() {
    }
}
