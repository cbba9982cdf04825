package app.image.di;

import app.image.pick.ExternalPickFlow;
import app.image.pick.ExternalPickManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds ExternalPickFlow. ImageEnvironment stores it in externalPickFlow.
 */
public final class ProcessorFactory extends Lambda implements Function0 {
    public final static ProcessorFactory INSTANCE = new ProcessorFactory();

    @Override
    public  Object invoke() {
        ImageEnvironment environment = ImageEnvironment.instance;
        Intrinsics.checkNotNull(environment);
        // Creating this value forces externalPickManager first, so both depend on the same
        // ExternalPickManager instance.
        ExternalPickManager pickManager = (ExternalPickManager) environment.externalPickManager.getValue();
        return new ExternalPickFlow(pickManager);
    }

    public ProcessorFactory() {
        super(0);
    }
}
