/*
 * Recomputes the placeholder flag whenever processing changes, because the three loading states of
 * the transformation manager hide the placeholder.
 */
package app.ads2;

import e.o.c.transformation.TransformationManager;

public final class AdsBannerTransformationListener implements TransformationManager.TransformationListener {
    public final AdsBannerPresenter2 presenter;

    public AdsBannerTransformationListener(AdsBannerPresenter2 adsBannerPresenter2) {
        this.presenter = adsBannerPresenter2;
    }

    @Override
    public void onProcessingChanged() {
        this.presenter.updateVisibility();
    }
}
