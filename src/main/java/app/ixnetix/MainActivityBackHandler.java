/*
 * Consumes the system back press while the overlay is loading, logging it and cancelling all
 * pipeline work. Otherwise it returns false so back handling continues elsewhere.
 */
package app.ixnetix;

import analytics.events.LoaderBackAction;

import app.backpress.BackPressHandler;

public final class MainActivityBackHandler extends BackPressHandler.BackPressListener {
    public final IxneTixPresenter presenter;

    public MainActivityBackHandler(IxneTixPresenter ixneTixPresenter, BackPressHandler.BackPressListener.ScreenType screenType) {
        super(screenType);
        this.presenter = ixneTixPresenter;
    }

    @Override
    public boolean handleBackPress() {
        // isLoading also counts a shown failure description.
        if (!this.presenter.isLoading()) {
            return false;
        }
        this.presenter.eventManager.trackLoaderBackClicked(LoaderBackAction.ANDROID_NATIVE_BUTTON);
        this.presenter.transformationPipelineManager.cancelAll();
        return true;
    }
}
