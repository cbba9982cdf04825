/*
 * Drives one highlight cell: it maps the bound transformation id to a TransformationHighlight for
 * display, keeps the transformation's background and foreground files downloading, and decides
 * what a click does. The view model is its only mutable state, and every getter re-reads it, so
 * each result reflects the latest setViewModel. Display values go out through HighlightCellScreen,
 * while file status, routing, analytics and messages go to the injected managers. setViewModel
 * must run before onClicked, which requires a bound id.
 */
package app.home.transformation.highlight;

import com.ralvalor.toonify.R;

import app.files.FileManager;
import app.files.FileStatus;
import app.dalnenor.selection.DalneNorSelectionViewManager;
import analytics.events.EventTracker;
import app.transformation2.TransformationHighlight;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;
import app.selection.SelectionManager;
import app.resources2.StringProvider;
import app.toast.ToastDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightCellPresenter implements CellUserActions {
    public final DalneNorSelectionViewManager dalneNorManager;
    public final EventTracker eventManager;
    public final FileManager filesManager;
    public final SelectionManager photoManager;
    public final VolumeStore profilePhotoManager;
    public final HighlightCellScreen screen;
    public final StringProvider stringManager;
    public final ToastDisplay toastManager;
    public final TransformationManager transformationPipelineManager;
    public final TransformationProvider transformationRepository;
    /**
     * Null until the first setViewModel; while null, the getters return null and the screen
     * setters receive null.
     */
    public HighlightCellViewModel viewModel;

    public HighlightCellPresenter(HighlightCellScreen screen, DalneNorSelectionViewManager dalneNorSelectionViewManager, EventTracker eventManager, FileManager filesManager, SelectionManager photoSelectionViewManager, VolumeStore profilePhotoManager, StringProvider stringManager, ToastDisplay toastManager, TransformationManager transformationPipelineManager, TransformationProvider transformationRepository) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(dalneNorSelectionViewManager, "dalneNorSelectionViewManager");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(filesManager, "filesManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        Intrinsics.checkNotNullParameter(stringManager, "stringManager");
        Intrinsics.checkNotNullParameter(toastManager, "toastManager");
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");
        this.screen = screen;
        this.dalneNorManager = dalneNorSelectionViewManager;
        this.eventManager = eventManager;
        this.filesManager = filesManager;
        this.photoManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.stringManager = stringManager;
        this.toastManager = toastManager;
        this.transformationPipelineManager = transformationPipelineManager;
        this.transformationRepository = transformationRepository;
    }

    /**
     * Looks the transformation up again on each call, so one click may query the repository
     * several times; returns null when no model is bound.
     */
    public final Transformation getTransformation() {
        String transformationId = getTransformationId();
        if (transformationId == null) {
            return null;
        }
        return this.transformationRepository.getTransformation(transformationId);
    }

    /**
     * Returns null when no model is bound or no highlight carries this id; the loop stops at the
     * first match.
     */
    public final TransformationHighlight getTransformationType() {
        String transformationId = getTransformationId();
        TransformationHighlight transformationType = null;
        if (transformationId == null) {
            return null;
        }
        TransformationHighlight[] highlights = TransformationHighlight.values();
        // find the highlight whose id matches the current transformation
        for (int index = 0; index < 6; index++) {
            TransformationHighlight candidate = highlights[index];
            if (Intrinsics.areEqual(candidate.id, transformationId)) {
                transformationType = candidate;
                break;
            }
        }
        return transformationType;
    }

    public final String getTransformationId() {
        HighlightCellViewModel highlightCellViewModel = this.viewModel;
        if (highlightCellViewModel == null) {
            return null;
        }
        return highlightCellViewModel.transformationId;
    }

    /**
     * Requests the background file only when its status is NOT_DOWNLOADED, so any other status
     * leaves it alone; a missing transformation or background does nothing.
     */
    public final void ensureFirstImageDownloaded() {
        Transformation transformation = getTransformation();
        String uuid = (transformation == null || transformation.transformationBackground == null) ? null : transformation.transformationBackground.uuid;
        if (uuid != null && this.filesManager.getStatus(uuid) == FileStatus.NOT_DOWNLOADED) {
            this.filesManager.download(uuid);
        }
    }

    /**
     * Same rule as ensureFirstImageDownloaded, applied to the foreground file.
     */
    public final void ensureSecondImageDownloaded() {
        Transformation transformation = getTransformation();
        String uuid = (transformation == null || transformation.transformationForeground == null) ? null : transformation.transformationForeground.uuid;
        if (uuid != null && this.filesManager.getStatus(uuid) == FileStatus.NOT_DOWNLOADED) {
            this.filesManager.download(uuid);
        }
    }

    /**
     * Each update method passes null to the screen when the id matches no highlight, and the
     * binder decides what null means for that field.
     */
    public final void updateColor() {
        HighlightCellScreen homeViewTransformationHighlightedCellScreen = this.screen;
        TransformationHighlight transformationType = getTransformationType();
        homeViewTransformationHighlightedCellScreen.setColor(transformationType == null ? null : Integer.valueOf(transformationType.textColor));
    }

    public final void updateImage() {
        HighlightCellScreen homeViewTransformationHighlightedCellScreen = this.screen;
        TransformationHighlight transformationType = getTransformationType();
        homeViewTransformationHighlightedCellScreen.setImage(transformationType == null ? null : Integer.valueOf(transformationType.iconRes));
    }

    public final void updateSubtitle() {
        HighlightCellScreen homeViewTransformationHighlightedCellScreen = this.screen;
        TransformationHighlight transformationType = getTransformationType();
        homeViewTransformationHighlightedCellScreen.setSubtitle(transformationType == null ? null : Integer.valueOf(transformationType.subtitleRes));
    }

    public final void updateTitle() {
        HighlightCellScreen homeViewTransformationHighlightedCellScreen = this.screen;
        TransformationHighlight transformationType = getTransformationType();
        homeViewTransformationHighlightedCellScreen.setTitle(transformationType == null ? null : Integer.valueOf(transformationType.titleRes));
    }

    /**
     * Re-pushes all four display values each time the cell is attached, without checking or
     * starting downloads.
     */
    @Override
    public void onAttachedToWindow() {
        updateImage();
        updateTitle();
        updateSubtitle();
        updateColor();
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onClicked() {
        boolean backgroundReady;
        String transformationId = getTransformationId();
        // Throws if no model is bound, so a cell must be bound before it can be clicked.
        Intrinsics.checkNotNull(transformationId);
        // The click is tracked before the readiness check, so clicks that only show the
        // not-downloaded message are counted too.
        this.eventManager.trackHomeHighlightedCardClicked(transformationId);
        Transformation transformation = getTransformation();
        boolean contentReady = false;
        String categoryId = null;
        // A transformation without a background, or no transformation at all, counts as having its
        // background ready.
        String uuid = (transformation == null || transformation.transformationBackground == null) ? null : transformation.transformationBackground.uuid;
        if (uuid == null) {
            backgroundReady = true;
        } else {
            backgroundReady = this.filesManager.getStatus(uuid) == FileStatus.DOWNLOADED;
        }
        // Content is ready only when each file is either absent or DOWNLOADED; for example, a null
        // background with a foreground in NOT_DOWNLOADED gives backgroundReady true and
        // contentReady false.
        if (backgroundReady) {
            Transformation transformation2 = getTransformation();
            String foregroundUuid = (transformation2 == null || transformation2.transformationForeground == null) ? null : transformation2.transformationForeground.uuid;
            if (foregroundUuid == null) {
                contentReady = true;
            } else {
                contentReady = this.filesManager.getStatus(foregroundUuid) == FileStatus.DOWNLOADED;
            }
        }
        // When not ready, downloads are requested where needed and a message is shown; nothing
        // else happens, so the user has to click again after the files arrive.
        if (!contentReady) {
            ensureFirstImageDownloaded();
            ensureSecondImageDownloaded();
            this.toastManager.showMessage(this.stringManager.getString(R.string.home_view_transformation_highlighted_cell_view_content_not_downloaded));
            return;
        }
        Transformation transformation3 = getTransformation();
        if (transformation3 != null) {
            categoryId = transformation3.categoryId;
        }
        // The "category_baby" category goes to the DalneNor selection by id; otherwise a missing
        // profile photo opens photo selection for EDIT_PROFILE with this id, and only with a
        // profile photo does the transformation start.
        if (Intrinsics.areEqual(categoryId, "category_baby")) {
            DalneNorSelectionViewManager dalneNorSelectionViewManager = this.dalneNorManager;
            String transformationId2 = getTransformationId();
            Intrinsics.checkNotNull(transformationId2);
            dalneNorSelectionViewManager.select(transformationId2);
        } else if (this.profilePhotoManager.getProfilePhotoPath() == null) {
            this.photoManager.setConfiguration(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, getTransformationId()));
        } else {
            TransformationManager transformationManager = this.transformationPipelineManager;
            Transformation transformation4 = getTransformation();
            // Throws when the repository has no transformation for the id, because a missing
            // transformation has no files, passes the readiness check and has no category.
            Intrinsics.checkNotNull(transformation4);
            transformationManager.startTransformation(transformation4);
        }
    }

    @Override // app.home.transformation.highlight.CellUserActions
    public void setViewModel(HighlightCellViewModel highlightCellViewModel) {
        // Equality compares transformation ids, so binding a model with the same id again skips
        // both the display refresh and the download requests.
        if (!Intrinsics.areEqual(this.viewModel, highlightCellViewModel)) {
            this.viewModel = highlightCellViewModel;
            updateImage();
            updateTitle();
            updateSubtitle();
            updateColor();
            // Downloads are requested at bind time rather than waiting for a click.
            ensureFirstImageDownloaded();
            ensureSecondImageDownloaded();
        }
    }
}
