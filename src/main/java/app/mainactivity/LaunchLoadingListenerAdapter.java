/*
 * Starts onboarding when the launch loader reports a status change and onboarding is ready. The
 * presenter registers it in onCreate and removes it in onDestroy.
 */
package app.mainactivity;

import androidx.annotation.NonNull;

import app.loader.Initializable;

public final class LaunchLoadingListenerAdapter implements Initializable.StatusListener {

    @NonNull
    public final MainActivityPresenter presenter;

    public LaunchLoadingListenerAdapter(@NonNull MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStatusChanged() {
        MainActivityPresenter mainPresenter = presenter;
        // onCreate runs the same check, so onboarding starts from whichever call first finds it
        // ready.
        if (mainPresenter.onBoardingManager.isReady()) {
            mainPresenter.onBoardingManager.start();
        }
    }
}
