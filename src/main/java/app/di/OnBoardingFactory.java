/*
 * At invoke time, reads SolleVik's screen loader and synchronization manager and passes them in
 * that order to OnBoardingFlowManager.
 */
package app.di;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import ui.screen.model.Refreshable;
import app.navigation.finish.FinishAction;
import e.o.c.onboarding.OnBoardingFlowManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds OnBoardingFlowManager from two managers obtained through SolleVik's static
 * accessors.
 */
public final class OnBoardingFactory extends Lambda implements Function0 {
    public static final OnBoardingFactory INSTANCE = new OnBoardingFactory();

    @Override
    public Object invoke() {
        FinishAction loader = SolleVik.getScreenLoader();
        Intrinsics.checkNotNullExpressionValue(loader, "getScreenLoader()");
        Refreshable storage = SolleVik.getSynchronizationManager();
        // If either getter returns null, it throws before OnBoardingFlowManager is built, so no
        // manager with a null dependency is returned.
        Intrinsics.checkNotNullExpressionValue(storage, "getSynchronizationManager()");
        return new OnBoardingFlowManager(loader, storage);
    }

    public OnBoardingFactory() {
        super(0);
    }
}
