/*
 * Presenter for the result screen: it connects the shared pipeline, save, ad and back-press
 * services to a ResultScreen and builds the list shown below the photo. onAttachedToWindow
 * registers three listener objects and syncs visibility, and onDetachedFromWindow removes those
 * same instances, so the two calls should come in pairs. Pipeline changes come back through
 * PipelineResultListener, which calls refreshItems; finished saves come back through
 * SaveStateListener. Saving and sharing both use one fixed file under filesDir.
 */
package app.result;

import app.ads.placement.AdsScheduler;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.backpress.BackPressHandler;
import app.category.CategoryRepository;
import app.rallazo.ImageSaver;
import app.home.separator.ResultPhotoSeparatorItem;
import e.o.c.transformation.TransformationManager;
import e.o.c.resultphoto.ResultPhotoOptions;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;
import resultnext.ResultNextCellViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultPresenter implements ResultPresenterActions {
    public final DalneNorSelectionViewManager dalneNorSelectionViewManager;
    public final AdsScheduler adsInterstitialManager;
    /**
     * The three listener objects are created once, so the instances registered on attach are the
     * same ones removed on detach.
     */
    public final ResultBackHandler backHandler;
    public final CategoryRepository categoryRepository;
    public final File filesDir;
    public final BackPressHandler mainActivityBackManager;
    public final PipelineResultListener resultListener;
    public final ResultPhotoViewManager resultPhotoViewManager;
    public final SaveStateListener saveListener;
    public final ImageSaver saveManager;
    public final ResultScreen screen;
    public final TransformationManager transformationPipelineManager;
    public final TransformationProvider transformationRepository;

    /**
     * Every argument is null-checked and stored before the three listener helpers are built around
     * this presenter.
     */
    public ResultPresenter(ResultScreen resultScreen, DalneNorSelectionViewManager dalneNorSelectionViewManager, AdsScheduler adsScheduler, CategoryRepository categoryRepository, BackPressHandler backPressHandler, File file, ResultPhotoViewManager resultPhotoViewManager, ImageSaver imageSaver, TransformationManager transformationManager, TransformationProvider transformationProvider) {
        Intrinsics.checkNotNullParameter(resultScreen, "screen");
        Intrinsics.checkNotNullParameter(dalneNorSelectionViewManager, "dalneNorSelectionViewManager");
        Intrinsics.checkNotNullParameter(adsScheduler, "adsInterstitialManager");
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(backPressHandler, "mainActivityBackManager");
        Intrinsics.checkNotNullParameter(file, "filesDir");
        Intrinsics.checkNotNullParameter(resultPhotoViewManager, "resultPhotoViewManager");
        Intrinsics.checkNotNullParameter(imageSaver, "saveManager");
        Intrinsics.checkNotNullParameter(transformationManager, "transformationPipelineManager");
        Intrinsics.checkNotNullParameter(transformationProvider, "transformationRepository");
        this.screen = resultScreen;
        this.dalneNorSelectionViewManager = dalneNorSelectionViewManager;
        this.adsInterstitialManager = adsScheduler;
        this.categoryRepository = categoryRepository;
        this.mainActivityBackManager = backPressHandler;
        this.filesDir = file;
        this.resultPhotoViewManager = resultPhotoViewManager;
        this.saveManager = imageSaver;
        this.transformationPipelineManager = transformationManager;
        this.transformationRepository = transformationProvider;
        this.backHandler = new ResultBackHandler(this, BackPressHandler.BackPressListener.ScreenType.RESULT);
        this.resultListener = new PipelineResultListener(this);
        this.saveListener = new SaveStateListener(this);
    }

    @Override // app.result.ResultPresenterActions
    public void onClose() {
        // The current transformation is read before processing is cancelled;
        // Intrinsics.checkNotNull throws when none is set, and only one in category_baby has its
        // id passed to the selection manager.
        Transformation transformation = this.transformationPipelineManager.getTransformation();
        this.adsInterstitialManager.requestAdIfReady();
        this.resultPhotoViewManager.cancelAll();
        Intrinsics.checkNotNull(transformation);
        if (Intrinsics.areEqual(transformation.categoryId, "category_baby")) {
            this.dalneNorSelectionViewManager.select(transformation.transformationId);
        }
    }

    /**
     * Save and share both use filesDir/output_photo.jpg, and the path is rebuilt on each call.
     */
    private final File getOutputFile() {
        File file = this.filesDir;
        String absolutePath = new File(file, "output_photo.jpg").getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "File(filesDir, \"output_photo.jpg\").absolutePath");
        return new File(absolutePath);
    }

    /**
     * The list is rebuilt whole on each call: the options row and the separator always come first,
     * then one ResultNextCellViewModel for each eligible transformation other than the current
     * one.
     */
    public final void refreshItems() {
        ResultScreen resultScreen = this.screen;
        ArrayList items = new ArrayList<>();
        items.add(new ResultPhotoOptions());
        items.add(new ResultPhotoSeparatorItem());
        // Transformations that are neither main ones nor in an excluded category
        Iterable transformations = this.transformationRepository.getTransformations();
        ArrayList candidates = new ArrayList<>();
        for (Object item : transformations) {
            Transformation transformation = (Transformation) item;
            if (!this.categoryRepository.findCategory(transformation.categoryId).comingSoon && !transformation.mainTransformation) {
                candidates.add(item);
            }
        }
        Intrinsics.checkNotNullParameter(candidates, "$this$shuffled");
        // The candidates are copied into a new list before shuffling, so the provider's collection
        // keeps its order while the suggestions change order on every refresh.
        List shuffled = CollectionsKt.toMutableList(candidates);
        Collections.shuffle(shuffled);
        ArrayList sorted = new ArrayList<>(shuffled);
        Transformation current = this.transformationPipelineManager.getTransformation();
        // Collections.sort is stable, so the grouping by category keeps the random order inside
        // each group: shuffled [C(x), B(y), A(x)] with the current transformation in category x
        // becomes [C, A, B]. With no current transformation or fewer than two candidates, the
        // shuffled order stays.
        if (current != null && sorted.size() > 1) {
            SucceedFirstComparator comparator = new SucceedFirstComparator<>(current);
            Intrinsics.checkNotNullParameter(sorted, "$this$sortWith");
            Intrinsics.checkNotNullParameter(comparator, "comparator");
            if (sorted.size() > 1) {
                Collections.sort(sorted, comparator);
            }
        }
        // Leave out the transformation that is currently shown
        ArrayList others = new ArrayList<>();
        for (Object item : sorted) {
            Transformation transformation = (Transformation) item;
            // Matching is by transformationId; when current is null nothing is dropped.
            if (current == null || !Intrinsics.areEqual(current.transformationId, transformation.transformationId)) {
                others.add(item);
            }
        }
        // For an ArrayList, collectionSizeOrDefault returns its size, so the list starts with
        // exactly the needed capacity.
        ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
        for (Transformation transformation : (ArrayList<Transformation>) others) {
            cells.add(new ResultNextCellViewModel(transformation.transformationId));
        }
        items.addAll(cells);
        resultScreen.setItems(items);
    }

    @Override // app.result.ResultPresenterActions
    public void onAttachedToWindow() {
        this.mainActivityBackManager.addListener(this.backHandler);
        this.resultPhotoViewManager.addListener(this.resultListener);
        this.saveManager.addListener(this.saveListener);
        // Visibility is set from the current state here because the listener registered above only
        // reports changes that come later.
        this.screen.setVisibility(this.resultPhotoViewManager.isSucceeded());
        refreshItems();
    }

    @Override // app.result.ResultPresenterActions
    public void onDetachedFromWindow() {
        // Removes the same instances that onAttachedToWindow registered.
        this.mainActivityBackManager.removeListener(this.backHandler);
        this.resultPhotoViewManager.removeListener(this.resultListener);
        this.saveManager.removeListener(this.saveListener);
    }

    @Override // app.result.ResultPresenterActions
    public void onSave() {
        // The result comes back through saveListener, which hides the loading view only on
        // success.
        this.saveManager.saveImage(getOutputFile());
    }

    @Override // app.result.ResultPresenterActions
    public void onShare() {
        // Sharing hands the same output file to the screen's showPhoto.
        this.screen.showPhoto(getOutputFile());
    }
}
