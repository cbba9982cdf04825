/*
 * Builds the camera permission component as a CameraPermissionManager around a new
 * AndroidPermissionHost. AppComponents keeps it behind a Lazy, so one manager and one host exist
 * per container.
 */
package app.di;

import app.permission2.AndroidPermissionHost;
import app.permission2.CameraPermissionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageDecoderFactory extends Lambda implements Function0 {
    public static final ImageDecoderFactory instance = new ImageDecoderFactory();

    public ImageDecoderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Reads nothing from the container; getCameraPermissionManager reads the result as PermissionManager.
        return new CameraPermissionManager(new AndroidPermissionHost());
    }
}
