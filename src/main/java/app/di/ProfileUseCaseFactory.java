/*
 * Produces a SelectionManagerImpl on each invoke, passing the transformation manager first and the
 * provider second.
 */
package app.di;

import app.selection.SelectionManagerImpl;
import app.transformation.TransformationProvider;
import e.o.c.transformation.TransformationManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Both dependencies come from AppComponents, through its transformationManager and transformationProvider fields.
 * AppComponents.instance must be set before invoke.
 */
public final class ProfileUseCaseFactory extends Lambda implements Function0 {
    public static final ProfileUseCaseFactory INSTANCE = new ProfileUseCaseFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        TransformationManager transformationManager = (TransformationManager) appComponents.transformationManager.getValue();
        AppComponents appComponents1 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents1);
        // The variable named category2Manager holds a TransformationProvider. If the field yields
        // another type, the cast throws ClassCastException.
        TransformationProvider category2Manager = (TransformationProvider) appComponents1.transformationProvider.getValue();
        return new SelectionManagerImpl(transformationManager, category2Manager);
    }

    public ProfileUseCaseFactory() {
        super(0);
    }
}
