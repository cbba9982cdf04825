/*
 * Creates the CameraSessionImpl held in AppComponents.cameraSession. The Lazy wrapper makes it a
 * single session object per container.
 */
package app.di;

import app.camera2.CameraSessionImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelFactory extends Lambda implements Function0 {
    public static final ModelFactory instance = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // No dependencies; getCameraSession reads the result as CameraSession.
        return new CameraSessionImpl();
    }
}
