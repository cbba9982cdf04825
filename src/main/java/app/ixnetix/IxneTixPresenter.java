/*
 * Drives the loading overlay from the transformation pipeline's state. While attached to a window
 * it listens to five sources through small handler objects: back presses, pipeline failure,
 * progress, photos and transformation state. Each handler calls back into this presenter's fields
 * and helpers, and every change updates the LoadingScreen. onAttachedToWindow and
 * onDetachedFromWindow must come in pairs, because the second removes the very listener objects
 * the first added. TransformationStateHandler does the per-state work, scheduling message and ad
 * tasks through mainThreadPost and starting the progress stages.
 */
package app.ixnetix;

import analytics.events.EventTracker;
import analytics.events.LoaderBackAction;

import app.ads.placement.AdsScheduler;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.backpress.BackPressHandler;
import app.category.Category;
import app.category.CategoryRepository;
import app.mainthread.MainThreadPost;
import app.photos.VolumeStore;
import app.pipeline.failed.PipelineFailedViewManager;
import app.transformation.Transformation;
import e.o.c.transformation.TransformationManager;

public final class IxneTixPresenter implements LoadingPresenter {
    /**
     * The handlers and tasks below are created once in the constructor and each holds this
     * presenter, so attach and detach add and remove the same instances.
     */
    public final MainActivityBackHandler mainActivityBackListener;
    public final PipelineFailedHandler pipelineFailedListener;
    public final ProgressHandler progressListener;
    public final ProfilePhotoHandler profilePhotoListener;
    public final Runnable showAdsRunnable;
    public final Runnable almostDoneRunnable;
    public final Runnable processingRunnable;
    public final TransformationStateHandler transformationListener;
    public final DalneNorSelectionViewManager dalneNorSelection;
    public final AdsScheduler adsInterstitialManager;
    public final CategoryRepository categoryRepository;
    public final EventTracker eventManager;
    public final BackPressHandler mainActivityBackManager;
    public final MainThreadPost mainThreadPost;
    public final PipelineFailedViewManager pipelineFailedViewManager;
    public final LoadingProgress ixneTixViewProgressManager;
    public final LoadingScreen screen;
    public final VolumeStore profilePhotoManager;
    public final TransformationManager transformationPipelineManager;

    public IxneTixPresenter(LoadingScreen screen, DalneNorSelectionViewManager dalneNorSelection, AdsScheduler
            adsInterstitialManager, CategoryRepository categoryRepository, EventTracker eventManager, BackPressHandler mainActivityBackManager,
                                    MainThreadPost mainThreadPost, PipelineFailedViewManager pipelineFailedViewManager, LoadingProgress ixneTixViewProgressManager, VolumeStore
                                            profilePhotoManager, TransformationManager transformationPipelineManager) {
        this.screen = screen;
        this.dalneNorSelection = dalneNorSelection;
        this.adsInterstitialManager = adsInterstitialManager;
        this.categoryRepository = categoryRepository;
        this.eventManager = eventManager;
        this.mainActivityBackManager = mainActivityBackManager;
        this.mainThreadPost = mainThreadPost;
        this.pipelineFailedViewManager = pipelineFailedViewManager;
        this.ixneTixViewProgressManager = ixneTixViewProgressManager;
        this.profilePhotoManager = profilePhotoManager;
        this.transformationPipelineManager = transformationPipelineManager;
        BackPressHandler.BackPressListener.ScreenType screenType = BackPressHandler.BackPressListener.ScreenType.LOADING;
        this.mainActivityBackListener = new MainActivityBackHandler(this, screenType);
        this.pipelineFailedListener = new PipelineFailedHandler(this);
        this.progressListener = new ProgressHandler(this);
        this.profilePhotoListener = new ProfilePhotoHandler(this);
        this.showAdsRunnable = new ShowAdsTask(this);
        this.almostDoneRunnable = new AlmostDoneMessageTask(this);
        this.processingRunnable = new ProcessingMessageTask(this);
        this.transformationListener = new TransformationStateHandler(this);
    }

    public void onAttachedToWindow() {
        this.mainActivityBackManager.addListener(this.mainActivityBackListener);
        this.pipelineFailedViewManager.addListener(this.pipelineFailedListener);
        this.ixneTixViewProgressManager.addListener(this.progressListener);
        this.profilePhotoManager.addListener(this.profilePhotoListener);
        this.transformationPipelineManager.addListener(this.transformationListener);
        // Listeners only report later changes, so the current state is pushed to the screen right
        // after registering.
        updateImages();
        updateTitle();
        LoadingViewType viewType = getViewType();
        if (viewType != null) {
            this.screen.setViewType(viewType);
        }
        // Visibility is set last, once images, title and view type are in place.
        this.screen.setVisibility(isLoading());
    }

    public void onDetachedFromWindow() {
        this.mainActivityBackManager.removeListener(this.mainActivityBackListener);
        this.pipelineFailedViewManager.removeListener(this.pipelineFailedListener);
        this.ixneTixViewProgressManager.removeListener(this.progressListener);
        this.profilePhotoManager.removeListener(this.profilePhotoListener);
        this.transformationPipelineManager.removeListener(this.transformationListener);
    }

    public void onCancelClicked() {
        // The on-screen cancel is tracked as SOFTWARE_BUTTON. The system back path in
        // MainActivityBackHandler records ANDROID_NATIVE_BUTTON and does not reset progress
        // itself.
        this.eventManager.trackLoaderBackClicked(LoaderBackAction.SOFTWARE_BUTTON);
        this.ixneTixViewProgressManager.stop();
        this.screen.setProgress(0);
        // The transformation is read before cancelAll, so the selection below uses the one that
        // was running.
        Transformation t = this.transformationPipelineManager.getTransformation();
        this.transformationPipelineManager.cancelAll();
        // For the baby category, the cancelled transformation's id is selected again in the
        // selection view manager.
        if (t != null && "category_baby".equals(t.categoryId)) {
            this.dalneNorSelection.select(t.transformationId);
        }
    }

    /**
     * Returns null when no transformation is set. "category_baby" maps to FACE_MIX, and every
     * other category maps to SIMPLE_TRANSFORMATION.
     */
    public final LoadingViewType getViewType() {
        Transformation transformation = this.transformationPipelineManager.getTransformation();
        if (transformation == null) {
            return null;
        }
        return "category_baby".equals(transformation.categoryId) ? LoadingViewType.FACE_MIX : LoadingViewType.SIMPLE_TRANSFORMATION;
    }

    public final boolean isLoading() {
        // True during the three LOADING states, and also whenever the failure view holds a
        // description, so a failure keeps the overlay shown after loading ends.
        return this.transformationPipelineManager.getState() == TransformationManager.ProcessingState.LOADING_01_START || this.transformationPipelineManager.getState() == TransformationManager.ProcessingState.LOADING_02_SETUP || this.transformationPipelineManager.getState() == TransformationManager.ProcessingState.LOADING_03_TRANSFORM || this.pipelineFailedViewManager.getDescription() != null;
    }

    /**
     * Static helper used for the terminal states. It stops the ticking progress, which notifies
     * listeners of 0 if it was running, and then sets the bar to 0 directly for the case where it
     * was not running.
     */
    public static final void resetProgress(IxneTixPresenter presenter) {
        presenter.ixneTixViewProgressManager.stop();
        presenter.screen.setProgress(0);
    }

    /**
     * SIMPLE_TRANSFORMATION shows the profile photo as the source image. FACE_MIX shows it as the
     * overlay and the secondary photo as the target. Without a transformation nothing is shown.
     */
    public final void updateImages() {
        LoadingViewType viewType = getViewType();
        if (viewType == null) {
            return;
        }
        switch (viewType) {
            case SIMPLE_TRANSFORMATION:
                this.screen.showSourceImage(this.profilePhotoManager.getProfilePhotoPath());
                return;
            case FACE_MIX:
                this.screen.showOverlayImage(this.profilePhotoManager.getProfilePhotoPath());
                this.screen.showTargetImage(this.profilePhotoManager.getSecondaryPhotoPath());
                return;
            default:
                return;
        }
    }

    public final void updateTitle() {
        String title;
        LoadingScreen loadingScreen = this.screen;
        Transformation t = this.transformationPipelineManager.getTransformation();

        if (t == null) {
            title = "";
        } else {
            // findCategory's result is used without a null check, so the transformation's
            // categoryId must resolve to a category. A shortName "Anime" with emoji "X" gives the
            // title "Anime X".
            Category category = this.categoryRepository.findCategory(t.categoryId);
            title = category.shortName + ' ' + category.emoji;
        }

        loadingScreen.setTitle(title);
    }
}
