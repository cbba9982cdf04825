/*
 * Presenter behind one transformation cell. It keeps the bound view model, turns its
 * transformation id into a transformation, category and drawable, and decides what a click does.
 * bindViewModel and onAttachedToWindow both lead to updateImage. onClicked first requires that the
 * background and foreground files are downloaded. It then sends baby-category transformations to
 * the dalneNor selection manager, asks for a profile when no profile photo path is stored, or
 * starts the transformation. Each lookup asks the provider again by id instead of caching the
 * transformation.
 */
package app.category.detail;

import analytics.events.EventTracker;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.category.Category;
import app.category.CategoryRepository;
import app.files.FileManager;
import app.files.FileStatus;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.resources2.StringProvider;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import app.transformation.BackgroundTransformation;
import app.transformation.ForegroundTransformation;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;

import com.ralvalor.toonify.R;

import kotlin.jvm.internal.Intrinsics;

public final class CellPresenter implements CellActions {

    public final CellImageBinder screen;
    public final DalneNorSelectionViewManager dalneNorSelectionViewManager;
    public final CategoryRepository categoryRepository;
    public final EventTracker eventManager;
    public final FileManager filesManager;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;
    public final StringProvider stringManager;
    public final ToastDisplay toastManager;
    public final TransformationManager transformationPipelineManager;
    public final TransformationProvider transformationRepository;

    /**
     * Null until the first bind, so getTransformationId and getTransformation return null before
     * then.
     */
    public CellViewModel viewModel;

    public CellPresenter(
            CellImageBinder screen,
            DalneNorSelectionViewManager dalneNorSelectionViewManager,
            CategoryRepository categoryRepository,
            EventTracker eventManager,
            FileManager filesManager,
            SelectionManager photoSelectionViewManager,
            VolumeStore profilePhotoManager,
            StringProvider stringManager,
            ToastDisplay toastManager,
            TransformationManager transformationPipelineManager,
            TransformationProvider transformationRepository
    ) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(dalneNorSelectionViewManager, "dalneNorSelectionViewManager");
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(filesManager, "filesManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        Intrinsics.checkNotNullParameter(stringManager, "stringManager");
        Intrinsics.checkNotNullParameter(toastManager, "toastManager");
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");

        this.screen = screen;
        this.dalneNorSelectionViewManager = dalneNorSelectionViewManager;
        this.categoryRepository = categoryRepository;
        this.eventManager = eventManager;
        this.filesManager = filesManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.stringManager = stringManager;
        this.toastManager = toastManager;
        this.transformationPipelineManager = transformationPipelineManager;
        this.transformationRepository = transformationRepository;
    }

    @Override
    public void bindViewModel(CellViewModel viewModel) {
        // Equality compares only transformationId, so rebinding a model with the same id skips the
        // image reload.
        if (!Intrinsics.areEqual(this.viewModel, viewModel)) {
            this.viewModel = viewModel;
            this.updateImage();
        }

    }

    public final String getTransformationId() {
        CellViewModel model = this.viewModel;
        return model != null ? model.transformationId : null;
    }

    public final Transformation getTransformation() {
        String transformationId = this.getTransformationId();
        return transformationId != null ? this.transformationRepository.getTransformation(transformationId) : null;
    }

    public final void updateImage() {
        CellImageBinder binder = this.screen;
        String categoryId;
        Transformation transformation = this.getTransformation();
        // Each missing link (no model, unknown transformation, unknown category) makes imageRes
        // null rather than failing.
        if (transformation == null) {
            categoryId = null;
        } else {
            categoryId = transformation.categoryId;
        }

        Category category = categoryId == null ? null : this.categoryRepository.findCategory(categoryId);
        Integer imageRes;
        if (category != null) {
            Integer drawableRes;
            String id = category.id;
            // Only six category ids are mapped; any other id throws, for example "category_x"
            // gives "Not supported id: category_x".
            if (Intrinsics.areEqual(id, "category_anime")) {
                drawableRes = R.drawable.home_view_transformation_cell_main_view_anime;
            } else if (Intrinsics.areEqual(id, "category_art")) {
                drawableRes = R.drawable.home_view_transformation_cell_main_view_art;
            } else if (Intrinsics.areEqual(id, "category_baby")) {
                drawableRes = R.drawable.home_view_transformation_cell_main_view_baby;
            } else if (Intrinsics.areEqual(id, "category_caricature")) {
                drawableRes = R.drawable.home_view_transformation_cell_main_view_caricature;
            } else if (Intrinsics.areEqual(id, "category_epic_fantasy")) {
                drawableRes = R.drawable.home_view_transformation_cell_main_view_epic_fantasy;
            } else {
                if (!Intrinsics.areEqual(id, "category_toon")) {
                    throw new IllegalStateException(Intrinsics.stringPlus("Not supported id: ", category.id));
                }

                drawableRes = R.drawable.home_view_transformation_cell_main_view_toon;
            }

            imageRes = drawableRes;
        } else {
            imageRes = null;
        }

        // The binder is called even with null, so the cell always gets a load request for the
        // current model.
        binder.loadImage(imageRes);
    }

    @Override
    public void onAttachedToWindow() {
        // Reloads unconditionally, unlike bindViewModel, so re-attached cells redraw even when the
        // model is unchanged.
        this.updateImage();
    }

    @Override
    public void onClicked() {
        FileStatus downloaded = FileStatus.DOWNLOADED;
        EventTracker tracker = this.eventManager;
        String clickedId = this.getTransformationId();
        // A click before any model is bound throws here, before tracking happens.
        Intrinsics.checkNotNull(clickedId);
        tracker.trackCategoryTransformationCellClicked(clickedId);

        // Missing resources count as available; only a present but not downloaded file blocks the click.
        Transformation transformation = this.getTransformation();
        BackgroundTransformation background;
        String backgroundUuid;
        // The transformation is looked up again for each resource; a null transformation or
        // resource counts as nothing to download.
        if (transformation != null && (background = transformation.transformationBackground) != null) {
            backgroundUuid = background.uuid;
        } else {
            backgroundUuid = null;
        }

        // Example: a background uuid whose status is anything but DOWNLOADED skips everything
        // below and shows the not-downloaded message.
        if (backgroundUuid == null || this.filesManager.getStatus(backgroundUuid) == downloaded) {
            Transformation foregroundOwner = this.getTransformation();
            ForegroundTransformation foreground;
            String foregroundUuid;
            if (foregroundOwner != null && (foreground = foregroundOwner.transformationForeground) != null) {
                foregroundUuid = foreground.uuid;
            } else {
                foregroundUuid = null;
            }

            if (foregroundUuid == null || this.filesManager.getStatus(foregroundUuid) == downloaded) {
                Transformation current = this.getTransformation();
                // Baby-category transformations go to the selection manager and return before the
                // profile photo is checked.
                if (Intrinsics.areEqual(current != null ? current.categoryId : null, "category_baby")) {
                    DalneNorSelectionViewManager babyManager = this.dalneNorSelectionViewManager;
                    String babyTransformationId = this.getTransformationId();
                    Intrinsics.checkNotNull(babyTransformationId);
                    babyManager.select(babyTransformationId);
                    return;
                }

                // With no stored profile photo, the selection manager is given an EDIT_PROFILE
                // configuration carrying this transformation id, and the pipeline is not started.
                if (this.profilePhotoManager.getProfilePhotoPath() == null) {
                    this.photoSelectionViewManager.setConfiguration(
                            new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, this.getTransformationId()));
                    return;
                }

                TransformationManager pipelineManager = this.transformationPipelineManager;
                Transformation selected = this.getTransformation();
                // Throws if the provider no longer returns this transformation between the earlier
                // checks and this one.
                Intrinsics.checkNotNull(selected);
                pipelineManager.startTransformation(selected);
                return;
            }
        }

        // Reached only when a background or foreground uuid exists and its file status is not
        // DOWNLOADED.
        this.toastManager.showMessage(this.stringManager.getString(R.string.category_detail_view_transformation_cell_main_view_content_not_downloaded));
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
