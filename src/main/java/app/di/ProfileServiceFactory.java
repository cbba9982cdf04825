/*
 * Produces a PipelineFailedViewManagerImpl whose only dependency is the transformation manager
 * read at invoke time.
 */
package app.di;

import app.pipeline.failed.PipelineFailedViewManagerImpl;
import e.o.c.transformation.TransformationManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the TransformationManager held in AppComponents.transformationManager. AppComponents.instance
 * must be set before invoke.
 */
public final class ProfileServiceFactory extends Lambda implements Function0 {
    public static final ProfileServiceFactory INSTANCE = new ProfileServiceFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        // ProfileUseCaseFactory reads this same field, so the managers built by both factories
        // receive whatever object it yields.
        TransformationManager transformationManager = (TransformationManager) appComponents.transformationManager.getValue();
        return new PipelineFailedViewManagerImpl(transformationManager);
    }

    public ProfileServiceFactory() {
        super(0);
    }
}
