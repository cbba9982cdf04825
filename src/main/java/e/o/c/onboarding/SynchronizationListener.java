/*
 * Bridges a refresh from the refresh registry to the flow manager, calling onStepChanged on each
 * registered listener in registration order.
 */
package e.o.c.onboarding;

import ui.screen.model.Refreshable;

public final class SynchronizationListener implements Refreshable.Refresher {

    public final OnBoardingFlowManager flow;

    @Override
    public final void refresh() {
        OnBoardingFlowManager flowManager = this.flow;
        for (OnBoardingFlow.Listener listener : flowManager.listeners) {
            listener.onStepChanged();
        }
    }

    public SynchronizationListener(OnBoardingFlowManager flowManager) {
        this.flow = flowManager;
    }

}
