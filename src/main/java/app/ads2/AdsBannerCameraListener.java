/*
 * Recomputes the ad placeholder flag through updateVisibility whenever the camera session reports
 * a state change, since an active camera hides the placeholder.
 */
package app.ads2;

import app.camera2.CameraSession;

public final class AdsBannerCameraListener implements CameraSession.CameraSessionListener {
    public final AdsBannerPresenter2 presenter;

    public AdsBannerCameraListener(AdsBannerPresenter2 adsBannerPresenter2) {
        this.presenter = adsBannerPresenter2;
    }

    @Override
    public void onStateChanged() {
        presenter.updateVisibility();
    }
}
