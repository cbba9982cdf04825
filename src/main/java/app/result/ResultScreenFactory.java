/*
 * Lazy initializer that creates the presenter for a ResultPhotoView. In edit mode it returns a
 * NoOpResultPresenterActions. Otherwise it takes every dependency from the app-wide
 * AppComponents.instance and passes them into a new ResultPresenter, along with a
 * ResultPhotoPresenter that wraps the view as its ResultScreen.
 */
package app.result;

import app.ads.placement.AdsScheduler;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.backpress.BackPressHandler;
import app.category.CategoryRepository;
import app.di.AppComponents;
import app.rallazo.ImageSaver;
import e.o.c.transformation.TransformationManager;
import app.transformation.TransformationProvider;

import com.ralvalor.toonify.result_photo_view.ResultPhotoView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ResultScreenFactory extends Lambda<ResultPresenterActions> implements Function0<ResultPresenterActions> {
    public final ResultPhotoView $this_lazyPresenter;

    public ResultScreenFactory(ResultPhotoView resultPhotoView) {
        // super(0) sets the arity to zero arguments, matching Function0.
        super(0);
        this.$this_lazyPresenter = resultPhotoView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ResultPresenterActions invoke() {
        ResultPhotoView view = this.$this_lazyPresenter;
        // isInEditMode is true when the view is drawn by layout tools, and in that case nothing
        // from AppComponents is touched.
        if (view.isInEditMode()) {
            return new NoOpResultPresenterActions();
        }
        ResultPhotoPresenter screen = new ResultPhotoPresenter(view);
        // AppComponents.instance is read again and null-checked before every lookup; if it is
        // null, checkNotNull throws NullPointerException before any presenter is built.
        AppComponents graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        DalneNorSelectionViewManager dalneNorSelectionViewManager = (DalneNorSelectionViewManager) graph.dalneNorSelectionViewManager.getValue();
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        AdsScheduler adsInterstitialManager = (AdsScheduler) graph.adsScheduler.getValue();
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        CategoryRepository categoryRepository = (CategoryRepository) graph.categoryRepository.getValue();
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        BackPressHandler mainActivityBackManager = (BackPressHandler) graph.backPressHandler.getValue();
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        // The app context's files directory becomes the base folder for the output photo that
        // ResultPresenter saves and shares.
        File filesDir = graph.appContext.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "ToonifyGraph.getContext().filesDir");
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        ResultPhotoViewManager resultPhotoViewManager = (ResultPhotoViewManager) graph.resultPhotoViewManager.getValue();
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        ImageSaver saveManager = (ImageSaver) graph.imageSaver.getValue();
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        TransformationManager transformationPipelineManager = (TransformationManager) graph.transformationManager.getValue();
        graph = AppComponents.instance;
        Intrinsics.checkNotNull(graph);
        TransformationProvider transformationRepository = (TransformationProvider) graph.transformationProvider.getValue();
        // Each call to invoke builds a new presenter; nothing is cached here.
        return new ResultPresenter(screen, dalneNorSelectionViewManager, adsInterstitialManager, categoryRepository, mainActivityBackManager, filesDir, resultPhotoViewManager, saveManager, transformationPipelineManager, transformationRepository);
    }
}
