/*
 * Forwards onboarding step changes to the loader presenter so it re-evaluates visibility; the
 * finish callback does nothing.
 */
package app.launch.loader;

import e.o.c.onboarding.OnBoardingFlow;

final class OnboardingStateListener implements OnBoardingFlow.Listener {

    private final LoaderPresenter presenter;

    OnboardingStateListener(final LoaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onStepChanged() {
        presenter.refreshVisibility();
    }

    @Override public void onFinished() {
        // Ignored
    }
}
