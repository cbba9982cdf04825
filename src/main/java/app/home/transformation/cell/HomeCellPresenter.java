/*
 * Drives one home transformation cell: it keeps the bound CellModel, resolves its transformation
 * and category through the repositories, and shows a category-specific icon, style name and
 * prompt. A click checks that the content files are downloaded, sends baby-category items to a
 * separate selection manager, and for the rest either starts the transformation or first asks for
 * a profile photo. Lookups are repeated on every use rather than cached, so they reflect
 * repository contents at call time.
 */
package app.home.transformation.cell;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.toonify.R;

import analytics.events.EventTracker;

import app.dalnenor.selection.DalneNorSelectionViewManager;

import app.category.Category;
import app.category.CategoryRepository;

import app.photos.VolumeStore;

import e.o.c.transformation.TransformationManager;

import app.resources2.StringProvider;

import app.selection.SelectionManager;

import app.toast.ToastDisplay;

import app.transformation.Transformation;
import app.transformation.TransformationProvider;

import kotlin.jvm.internal.Intrinsics;

import app.files.FileManager;
import app.files.FileStatus;

public final class HomeCellPresenter implements CellPresenter {

    @NonNull
    public final CellScreen screen;

    @NonNull
    public final DalneNorSelectionViewManager dalneNorSelectionViewManager;

    @NonNull
    public final CategoryRepository categoryRepository;

    @NonNull
    public final EventTracker eventManager;

    /**
     * Reports a FileStatus per asset id; on click it is asked about the background and foreground
     * asset ids.
     */
    @NonNull
    public final FileManager filesManager;

    @NonNull
    public final SelectionManager photoSelectionViewManager;

    @NonNull
    public final VolumeStore profilePhotoManager;

    @NonNull
    public final StringProvider stringManager;

    @NonNull
    public final ToastDisplay toastManager;

    @NonNull
    public final TransformationManager transformationPipelineManager;

    @NonNull
    public final TransformationProvider transformationRepository;

    /**
     * Null until the first bindModel call; the helpers and updateScreen treat null as no cell
     * content, while onClicked requires it to be set.
     */
    @Nullable
    public CellModel model;

    public HomeCellPresenter(@NonNull CellScreen screen,
                             @NonNull DalneNorSelectionViewManager dalneNorSelectionViewManager,
                             @NonNull CategoryRepository categoryRepository,
                             @NonNull EventTracker eventManager,
                             @NonNull FileManager filesManager,
                             @NonNull SelectionManager photoSelectionViewManager,
                             @NonNull VolumeStore profilePhotoManager,
                             @NonNull StringProvider stringManager,
                             @NonNull ToastDisplay toastManager,
                             @NonNull TransformationManager transformationPipelineManager,
                             @NonNull TransformationProvider transformationRepository) {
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

    // region Helpers
    @Nullable
    public final String currentTransformationId() {
        return model == null ? null : model.transformationId;
    }

    @Nullable
    public final Transformation currentTransformation() {
        final String id = currentTransformationId();
        // Null when no model is bound; otherwise whatever the repository returns for the bound id.
        return id == null ? null : transformationRepository.getTransformation(id);
    }

    @Nullable
    public final Category currentCategory() {
        final Transformation transformation = currentTransformation();
        // Each step passes null along: no model, no transformation or no category id all give a
        // null category.
        final String categoryId = transformation == null ? null : transformation.categoryId;
        return categoryId == null ? null : categoryRepository.findCategory(categoryId);
    }


    // Unknown category ids are rejected with an exception.
    public final void updateScreen() {
        // A missing category shows no icon and empty texts; a known id picks one entry from each
        // of the three chains, for example category_anime gives the anime drawable, the style name
        // Anime and the prompt Fight like an.
        final Category iconCategory = currentCategory();
        final Integer icon;
        if (iconCategory == null) {
            icon = null;
        } else if (Intrinsics.areEqual(iconCategory.id, "category_toon")) {
            icon = R.drawable.home_view_transformation_cell_main_view_toon;
        } else if (Intrinsics.areEqual(iconCategory.id, "category_anime")) {
            icon = R.drawable.home_view_transformation_cell_main_view_anime;
        } else if (Intrinsics.areEqual(iconCategory.id, "category_baby")) {
            icon = R.drawable.home_view_transformation_cell_main_view_baby;
        } else if (Intrinsics.areEqual(iconCategory.id, "category_art")) {
            icon = R.drawable.home_view_transformation_cell_main_view_art;
        } else if (Intrinsics.areEqual(iconCategory.id, "category_caricature")) {
            icon = R.drawable.home_view_transformation_cell_main_view_caricature;
        } else if (Intrinsics.areEqual(iconCategory.id, "category_epic_fantasy")) {
            icon = R.drawable.home_view_transformation_cell_main_view_epic_fantasy;
        } else {
            // Any new category id has to be added to this chain and to the two below, since the
            // first chain it is missing from throws.
            throw new IllegalStateException("Not supported id: " + iconCategory.id);
        }
        screen.showIcon(icon);

        // The category is looked up again for each chain, so every redraw goes through the
        // repositories three times.
        final Category nameCategory = currentCategory();
        final String styleName;
        if (nameCategory == null) {
            styleName = "";
        } else if (Intrinsics.areEqual(nameCategory.id, "category_toon")) {
            styleName = "Cartoon";
        } else if (Intrinsics.areEqual(nameCategory.id, "category_anime")) {
            styleName = "Anime";
        } else if (Intrinsics.areEqual(nameCategory.id, "category_baby")) {
            styleName = "Baby Boy";
        } else if (Intrinsics.areEqual(nameCategory.id, "category_art")) {
            styleName = "Old Painting";
        } else if (Intrinsics.areEqual(nameCategory.id, "category_caricature")) {
            styleName = "Caricature";
        } else if (Intrinsics.areEqual(nameCategory.id, "category_epic_fantasy")) {
            styleName = "Epic Fantasy";
        } else {
            throw new IllegalStateException("Not supported id: " + nameCategory.id);
        }
        screen.showStyleName(styleName);

        final Category promptCategory = currentCategory();
        final String prompt;
        if (promptCategory == null) {
            prompt = "";
        } else if (Intrinsics.areEqual(promptCategory.id, "category_toon")) {
            prompt = "Transform into a";
        } else if (Intrinsics.areEqual(promptCategory.id, "category_anime")) {
            prompt = "Fight like an";
        } else if (Intrinsics.areEqual(promptCategory.id, "category_baby")) {
            prompt = "Mix faces, get a";
        } else if (Intrinsics.areEqual(promptCategory.id, "category_art")) {
            prompt = "Strike a pose like in an";
        } else if (Intrinsics.areEqual(promptCategory.id, "category_caricature")) {
            prompt = "Get ready for your";
        } else if (Intrinsics.areEqual(promptCategory.id, "category_epic_fantasy")) {
            prompt = "Be a Hero of";
        } else {
            throw new IllegalStateException("Not supported id: " + promptCategory.id);
        }
        screen.showPrompt(prompt);
    }
    // endregion

    // region CellPresenter implementation
    @Override
    public void bindModel(@NonNull CellModel model) {
        // Uses CellModel equality, which compares only the transformation id, so rebinding to the
        // same id skips the redraw.
        if (Intrinsics.areEqual(this.model, model)) {
            return;
        }
        // The model is stored before updateScreen so the helpers resolve the new id.
        this.model = model;
        updateScreen();
    }

    @Override
    public void onAttachedToWindow() {
        // Redraws unconditionally from the current model, so repository changes made while
        // detached are picked up; before any bind this shows no icon and empty texts.
        updateScreen();
    }

    @Override
    public void onDetachedFromWindow() {
        // Do nothing.
    }

    @Override
    public void onClicked() {
        final String clickedId = currentTransformationId();
        // A click before bindModel throws NullPointerException here, before anything is tracked.
        Intrinsics.checkNotNull(clickedId);
        // The click is tracked before the download checks, so it is recorded even when the flow
        // ends with the not-downloaded toast.
        eventManager.trackHomeTransformationCellClicked(clickedId);
        final Transformation backgroundTransformation = currentTransformation();
        // No transformation or no background asset yields a null id, and a null id counts as
        // downloaded in the next check.
        final String backgroundId = backgroundTransformation == null
                ? null
                : backgroundTransformation.transformationBackground == null
                ? null
                : backgroundTransformation.transformationBackground.uuid;
        // Only FileStatus.DOWNLOADED passes; any other status falls through to the toast at the
        // end.
        final boolean backgroundDownloaded = backgroundId == null
                || filesManager.getStatus(backgroundId) == FileStatus.DOWNLOADED;
        if (backgroundDownloaded) {
            final Transformation foregroundTransformation = currentTransformation();
            final String foregroundId = foregroundTransformation == null
                    ? null
                    : foregroundTransformation.transformationForeground == null
                    ? null
                    : foregroundTransformation.transformationForeground.uuid;
            // Same rule for the foreground: for example a downloaded background with a foreground
            // in any other status skips both branches and shows the toast.
            final boolean foregroundDownloaded = foregroundId == null
                    || filesManager.getStatus(foregroundId) == FileStatus.DOWNLOADED;
            if (foregroundDownloaded) {
                final Transformation categoryTransformation = currentTransformation();
                // Baby-category transformations are handed to the separate selection manager by id
                // and never reach the profile photo check or the pipeline.
                if (Intrinsics.areEqual((categoryTransformation == null ? null : categoryTransformation.categoryId), "category_baby")) {
                    final String babyTransformationId = currentTransformationId();
                    Intrinsics.checkNotNull(babyTransformationId);
                    dalneNorSelectionViewManager.select(babyTransformationId);
                    return;
                }
                // When getProfilePhotoPath() gives null, the user is sent to profile photo selection
                // carrying this transformation id; otherwise the transformation starts at once.
                if (profilePhotoManager.getProfilePhotoPath() == null) {
                    photoSelectionViewManager.setConfiguration(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, currentTransformationId()));
                } else {
                    final Transformation transformation = currentTransformation();
                    // Throws NullPointerException if the repository no longer returns a
                    // transformation for the bound id.
                    Intrinsics.checkNotNull(transformation);
                    transformationPipelineManager.startTransformation(transformation);
                }
                // Returning here keeps both successful paths from also reaching the toast below.
                return;
            }
        }
        // Reached only when the background or foreground status is not DOWNLOADED; the message
        // text comes from a string resource through the string provider.
        toastManager.showMessage(stringManager.getString(R.string.home_view_transformation_cell_main_view_content_not_downloaded));
    }
    // endregion
}
