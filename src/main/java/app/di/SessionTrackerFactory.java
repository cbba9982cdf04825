package app.di;

import app.result.ResultPhotoViewManagerImpl;
import e.o.c.transformation.TransformationManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Factory that creates the result photo view manager component. */
public final class SessionTrackerFactory extends Lambda implements Function0 {
    public static final SessionTrackerFactory instance = new SessionTrackerFactory();

    public SessionTrackerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Reading this creates the TransformationManager first if needed, so transformationManager's
        // factory must not depend back on this component.
        TransformationManager transformationManager = AppComponents.Accessors.getTransformationManager();
        return new ResultPhotoViewManagerImpl(transformationManager);
    }
}
