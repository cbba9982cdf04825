/*
 * Decides whether the fullscreen loader is shown, based on the launch initializer status and the
 * onboarding flow. It subscribes two listeners while its view is attached and removes them on
 * detach. Each listener, and the attach step itself, calls refreshVisibility, which pushes the
 * result to the screen.
 */
package app.launch.loader;

import app.loader.Initializable;
import e.o.c.onboarding.OnBoardingFlow;
import app.startup.InitializerGroup;

public final class LoaderPresenter implements WindowAttachListener {

    private final LoaderScreen screen;
    private final OnBoardingFlow onBoardingManager;
    private final InitializerGroup loadingManager;

    private final LaunchStateListener launchListener;
    private final OnboardingStateListener onBoardingListener;

    public LoaderPresenter(final LoaderScreen screen,
                           final InitializerGroup applicationLaunchLoadingManager,
                           final OnBoardingFlow onBoardingManager) {
        this.screen = screen;
        this.loadingManager = applicationLaunchLoadingManager;
        this.onBoardingManager = onBoardingManager;
        launchListener = new LaunchStateListener(this);
        onBoardingListener = new OnboardingStateListener(this);
    }

    void refreshVisibility() {
        // The loader stays visible while loading is not INITIALIZED, or whenever onboarding
        // reports ready; it hides only once loading is INITIALIZED and onboarding is not ready.
        boolean isShowingOnboarding = loadingManager.getStatus() != Initializable.LoadStatus.INITIALIZED || onBoardingManager.isReady();
        screen.setVisibility(isShowingOnboarding);
    }

    @Override public void onAttachedToWindow() {
        loadingManager.addListener(launchListener);
        onBoardingManager.addListener(onBoardingListener);
        // Refreshing right after subscribing picks up any state reached before attach, since the
        // listeners only report later changes.
        refreshVisibility();
    }

    @Override public void onDetachedFromWindow() {
        loadingManager.removeListener(launchListener);
        onBoardingManager.removeListener(onBoardingListener);
    }
}
