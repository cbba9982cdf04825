/*
 * Bridges the controller's finish callback to the flow manager, calling onFinished and then
 * onStepChanged on each registered listener, in registration order.
 */
package e.o.c.onboarding;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.finish.FinishAction;

public final class OnBoardingStateListener implements FinishAction.Callback {

    public final OnBoardingFlowManager flow;

    @Override
    public final void onAction() {
        OnBoardingFlowManager flowManager = this.flow;

        Intrinsics.checkNotNullParameter(flowManager, "this$0");

        for (OnBoardingFlow.Listener listener : flowManager.listeners) {
            listener.onFinished();
            listener.onStepChanged();
        }
    }

    public OnBoardingStateListener(OnBoardingFlowManager flow) {
        this.flow = flow;
    }
}
