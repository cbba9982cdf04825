/*
 * Decides whether the ad banner and its bottom-bar placeholder are shown, using state read from
 * the camera, permission, pipeline, result-photo, selection and full-version managers. There are
 * two independent switches: setVisibility shows or hides the whole banner according to purchase
 * status, while setAdVisibleFlag toggles only the placeholder and is driven by updateVisibility.
 * One listener per manager is added in onAttachedToWindow and removed in onDetachedFromWindow, and
 * each listener forwards to one of those two paths. A click logs an install event and opens a
 * store page.
 */
package app.ads2;

import ads.AdsManager;
import analytics.events.EventTracker;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.camera2.CameraSession;
import app.permission2.PermissionManager;
import app.pipeline.failed.PipelineFailedViewManager;
import app.purchase.FullVersionStatus;
import app.result.ResultPhotoViewManager;
import e.o.c.transformation.TransformationManager;
import kotlin.jvm.internal.Intrinsics;

public final class AdsBannerPresenter2 implements AdsBannerPresenter {
    public final AdsBannerScreen screen;
    public final AdsManager adsManager;
    public final DalneNorSelectionViewManager dalneNorSelectionViewManager;
    public final PermissionManager cameraPermissionManager;
    public final CameraSession cameraViewManager;
    public final EventTracker eventManager;
    public final FullVersionStatus fullVersionManager;
    public final PipelineFailedViewManager pipelineFailedViewManager;
    public final ResultPhotoViewManager resultPhotoViewManager;
    public final TransformationManager transformationPipelineManager;
    /**
     * Each listener keeps a reference to this presenter. The same instances must be passed to both
     * addListener and removeListener, so they are created once here rather than on each attach.
     */
    public final AdsBannerAdsListener adsListener = new AdsBannerAdsListener(this);
    public final AdsBannerSwitchListener switchListener = new AdsBannerSwitchListener(this);
    public final AdsBannerCameraListener cameraListener = new AdsBannerCameraListener(this);
    public final AdsBannerFullVersionListener fullVersionListener = new AdsBannerFullVersionListener(this);
    public final AdsBannerPipelineListener pipelineListener = new AdsBannerPipelineListener(this);
    public final AdsBannerResultPhotoListener resultPhotoListener = new AdsBannerResultPhotoListener(this);
    public final AdsBannerTransformationListener transformationListener = new AdsBannerTransformationListener(this);

    public AdsBannerPresenter2(AdsBannerScreen screen, AdsManager adsManager, DalneNorSelectionViewManager dalneNorSelectionViewManager, PermissionManager cameraPermissionManager, CameraSession cameraViewManager, EventTracker eventManager, FullVersionStatus fullVersionManager, PipelineFailedViewManager pipelineFailedViewManager, ResultPhotoViewManager resultPhotoViewManager, TransformationManager transformationPipelineManager) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        Intrinsics.checkNotNullParameter(dalneNorSelectionViewManager, "dalneNorSelectionViewManager");
        Intrinsics.checkNotNullParameter(cameraPermissionManager, "cameraPermissionManager");
        Intrinsics.checkNotNullParameter(cameraViewManager, "cameraViewManager");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(fullVersionManager, "fullVersionManager");
        Intrinsics.checkNotNullParameter(pipelineFailedViewManager, "pipelineFailedViewManager");
        Intrinsics.checkNotNullParameter(resultPhotoViewManager, "resultPhotoViewManager");
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");
        this.screen = screen;
        this.adsManager = adsManager;
        this.dalneNorSelectionViewManager = dalneNorSelectionViewManager;
        this.cameraPermissionManager = cameraPermissionManager;
        this.cameraViewManager = cameraViewManager;
        this.eventManager = eventManager;
        this.fullVersionManager = fullVersionManager;
        this.pipelineFailedViewManager = pipelineFailedViewManager;
        this.resultPhotoViewManager = resultPhotoViewManager;
        this.transformationPipelineManager = transformationPipelineManager;
    }

    @Override
    public void onClicked() {
        // The same store link is both reported to the event tracker and opened, so the logged
        // value always matches the page that is opened.
        String str = "https://play.google.com/store/apps/details?id=com.example.app";
        this.eventManager.trackAdBannerInstallClicked(str);
        this.screen.openUrl(str);
    }

    // Visible only while the camera is not running, no pipeline step is loading or failed,
    // no result photo succeeded and no baby photo is selected.
    public final void updateVisibility() {
        // The camera counts as active only when permission is granted and the session is started;
        // permission alone, with no started session, does not hide the placeholder.
        boolean cameraActive = this.cameraPermissionManager.hasPermissions() && this.cameraViewManager.isStarted();
        // Example: permission granted but session stopped, a state that is none of the three
        // loading steps, a null failure description, a result that has not succeeded and a null
        // selection id together give true. Any loading step, or a non-null failure description on
        // its own, gives false.
        this.screen.setAdVisibleFlag(!cameraActive
                && !(this.transformationPipelineManager.getState() == TransformationManager.ProcessingState.LOADING_01_START
                || this.transformationPipelineManager.getState() == TransformationManager.ProcessingState.LOADING_02_SETUP
                || this.transformationPipelineManager.getState() == TransformationManager.ProcessingState.LOADING_03_TRANSFORM
                || this.pipelineFailedViewManager.getDescription() != null)
                && !this.resultPhotoViewManager.isSucceeded()
                && this.dalneNorSelectionViewManager.getSelectedId() == null);
    }

    @Override
    public void onAttachedToWindow() {
        // Listeners are added before the initial state is pushed, so a change that arrives
        // afterwards still triggers an update.
        this.adsManager.addListener(this.adsListener);
        this.dalneNorSelectionViewManager.addListener(this.switchListener);
        this.cameraViewManager.addListener(this.cameraListener);
        this.fullVersionManager.addListener(this.fullVersionListener);
        this.pipelineFailedViewManager.addListener(this.pipelineListener);
        this.resultPhotoViewManager.addListener(this.resultPhotoListener);
        this.transformationPipelineManager.addListener(this.transformationListener);
        // Both switches are set here from the current state, so the view is correct without
        // waiting for a listener callback: first the whole banner by purchase status, then the
        // placeholder flag.
        this.screen.setVisibility(!this.fullVersionManager.hasFullVersion());
        updateVisibility();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the exact instances added on attach; skipping a removal would leave that manager
        // calling into a detached presenter.
        this.adsManager.removeListener(this.adsListener);
        this.dalneNorSelectionViewManager.removeListener(this.switchListener);
        this.cameraViewManager.removeListener(this.cameraListener);
        this.fullVersionManager.removeListener(this.fullVersionListener);
        this.pipelineFailedViewManager.removeListener(this.pipelineListener);
        this.resultPhotoViewManager.removeListener(this.resultPhotoListener);
        this.transformationPipelineManager.removeListener(this.transformationListener);
    }
}
