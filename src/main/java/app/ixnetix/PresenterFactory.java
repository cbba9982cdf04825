/*
 * Kotlin zero-argument function that builds the LoadingPresenter for one IxneTixView when invoked.
 * Outside edit mode it wraps the view in a LoadingScreenView, gathers each collaborator from
 * AppComponents and wires them into a new IxneTixPresenter. Every invoke produces a fresh
 * presenter and a fresh screen wrapper.
 */
package app.ixnetix;

import analytics.events.EventTracker;

import app.ads.placement.AdsScheduler;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.backpress.BackPressHandler;
import app.category.CategoryRepository;
import app.di.AppComponents;
import app.mainthread.MainThreadPost;
import app.photos.VolumeStore;
import app.pipeline.failed.PipelineFailedViewManager;
import e.o.c.transformation.TransformationManager;

import com.ralvalor.toonify.pipeline_loading_view.IxneTixView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the presenter for a IxneTixView. In edit mode it returns a no-op presenter, so a
 * layout preview needs no app components.
 */
public final class PresenterFactory extends Lambda implements Function0 {
    public final IxneTixView view;

    public PresenterFactory(IxneTixView ixneTixView) {
        // Passes arity 0 to Lambda, matching Function0.
        super(0);
        this.view = ixneTixView;
    }

    /**
     * Declared to return Object because Function0 is used raw. Both branches return a
     * LoadingPresenter.
     */
    public Object invoke() {
        IxneTixView ixneTixView = this.view;
        if (ixneTixView.isInEditMode()) {
            return new EmptyLoadingPresenter();
        }

        // Nothing is fetched from AppComponents before the edit-mode check, so previews never
        // touch it.
        LoadingScreenView loadingScreen = new LoadingScreenView(ixneTixView);
        DalneNorSelectionViewManager dalneNorSelection = AppComponents.Accessors.getDalneNorSelectionViewManager();
        AdsScheduler adsScheduler = AppComponents.Accessors.getAdsScheduler();
        CategoryRepository categoryRepository = AppComponents.Accessors.getCategoryRepository();
        EventTracker eventTracker = AppComponents.Accessors.getEventTracker();
        BackPressHandler backPressHandler = AppComponents.Accessors.getBackPressHandler();
        MainThreadPost mainThreadPost = AppComponents.Accessors.getMainThreadPost();
        PipelineFailedViewManager pipelineFailedViewManager = AppComponents.Accessors.getPipelineFailedViewManager();
        // Unlike the other collaborators, which come through Accessors, the progress source is
        // read straight from the instance's loadingProgress holder and cast to LoadingProgress.
        AppComponents lc = AppComponents.instance;
        LoadingProgress value = (LoadingProgress) lc.loadingProgress.getValue();
        VolumeStore volumeStore = AppComponents.Accessors.getVolumeStore();
        TransformationManager transformationManager = AppComponents.Accessors.getTransformationManager();

        // The constructor registers nothing. Listeners are added only when the view calls
        // onAttachedToWindow.
        IxneTixPresenter ixneTixPresenter2 = new IxneTixPresenter(loadingScreen,
                dalneNorSelection,
                adsScheduler,
                categoryRepository,
                eventTracker,
                backPressHandler,
                mainThreadPost,
                pipelineFailedViewManager,
                value,
                volumeStore,
                transformationManager
        );

        return ixneTixPresenter2;
    }
}
