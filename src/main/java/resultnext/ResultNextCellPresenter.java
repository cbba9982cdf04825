/*
 * Drives one next-result cell from the ResultNextCellViewModel bound to it. The model's
 * transformation id selects a transformation; its square thumbnail is shown, and its background
 * and foreground files are downloaded when missing. A spinner stays visible until both files are
 * downloaded. The FileDownloadListener it owns is added on attach, removed on detach, and
 * re-checks the spinner on each finished download. A click opens profile photo selection when
 * there is no profile photo, retries downloads with a toast while files are missing, and otherwise
 * starts the transformation or passes it to the DalneNor selection.
 */
package resultnext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.toonify.R;

import org.jetbrains.annotations.NotNull;

import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.resources2.StringProvider;
import app.result.ResultPhotoViewManager;
import app.files.FileManager;
import app.files.FileStatus;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import app.transformation.BackgroundTransformation;
import app.transformation.ForegroundTransformation;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ResultNextCellPresenter implements ResultNextUserAction {
    /**
     * Null until the first setViewModel; every lookup treats null as no transformation.
     */
    @Nullable
    public ResultNextCellViewModel selectedItem;
    @NonNull
    public final ResultNextScreen screen;
    public final DalneNorSelectionViewManager dalneNorSelectionViewManager;
    public final FileManager filesManager;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;
    public final ResultPhotoViewManager resultPhotoViewManager;
    public final StringProvider stringManager;
    public final ToastDisplay toastManager;
    public final TransformationManager transformationPipelineManager;
    public final TransformationProvider transformationRepository;
    /**
     * Created once in the constructor, so the same instance is added on attach and removed on
     * detach.
     */
    @NonNull
    public final FileDownloadListener fileListener;

    public ResultNextCellPresenter(
        @NotNull ResultNextScreen screen,
        DalneNorSelectionViewManager dalneNorSelectionViewManager,
        FileManager filesManager,
        SelectionManager photoSelectionViewManager,
        VolumeStore profilePhotoManager,
        ResultPhotoViewManager resultPhotoViewManager,
        StringProvider stringManager,
        ToastDisplay toastManager,
        TransformationManager transformationPipelineManager,
        TransformationProvider transformationRepository
    ) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(dalneNorSelectionViewManager, "dalneNorSelectionViewManager");
        Intrinsics.checkNotNullParameter(filesManager, "filesManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        Intrinsics.checkNotNullParameter(resultPhotoViewManager, "resultPhotoViewManager");
        Intrinsics.checkNotNullParameter(stringManager, "stringManager");
        Intrinsics.checkNotNullParameter(toastManager, "toastManager");
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");
        this.dalneNorSelectionViewManager = dalneNorSelectionViewManager;
        this.filesManager = filesManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.resultPhotoViewManager = resultPhotoViewManager;
        this.stringManager = stringManager;
        this.toastManager = toastManager;
        this.transformationPipelineManager = transformationPipelineManager;
        this.transformationRepository = transformationRepository;
        this.screen = screen;
        this.fileListener = new FileDownloadListener(this);
    }

    @Override
    public void setViewModel(ResultNextCellViewModel viewModel) {
        // Models compare by transformationId only, so rebinding the same id does no work. A new id
        // refreshes the image and spinner first, then requests any missing files.
        if (!Intrinsics.areEqual(this.selectedItem, viewModel)) {
            this.selectedItem = viewModel;
            this.updateScreenImage();
            this.updateLoadingState();
            this.downloadDalneNorIfNeeded();
            this.downloadTransformationIfNeeded();
        }
    }

    /**
     * Returns null when nothing is bound; otherwise returns whatever the provider gives for the
     * id.
     */
    public final Transformation getSelectedTransformation() {
        String uid;
        ResultNextCellViewModel item = this.selectedItem;
        if (item == null) {
            uid = null;
        } else {
            uid = item.transformationId;
        }
        return uid == null ? null : this.transformationRepository.getTransformation(uid);
    }

    /**
     * Requests the background file only when a transformation, its background and the background
     * uuid all exist and the status is NOT_DOWNLOADED. Any other status, DOWNLOADED included,
     * sends no request.
     */
    public final void downloadDalneNorIfNeeded() {
        Transformation transformation = this.getSelectedTransformation();
        if (transformation == null) {
            return;
        }
        BackgroundTransformation background = transformation.transformationBackground;
        if (background == null) {
            return;
        }
        String uid = background.uuid;
        if (uid == null) {
            return;
        }
        if (this.filesManager.getStatus(uid) == FileStatus.NOT_DOWNLOADED) {
            this.filesManager.download(uid);
        }

    }

    /**
     * Applies the same rule to the foreground file.
     */
    public final void downloadTransformationIfNeeded() {
        Transformation transformation = this.getSelectedTransformation();
        if (transformation == null) {
            return;
        }
        ForegroundTransformation foreground = transformation.transformationForeground;
        if (foreground == null) {
            return;
        }
        String uid = foreground.uuid;
        if (uid == null) {
            return;
        }
        if (this.filesManager.getStatus(uid) == FileStatus.NOT_DOWNLOADED) {
            this.filesManager.download(uid);
        }

    }

    /**
     * Anything missing along the chain counts as downloaded, so a transformation without a
     * background file never holds the spinner. A present uuid returns true only when its status is
     * DOWNLOADED.
     */
    public final boolean isDalneNorDownloaded() {
        Transformation transformation = this.getSelectedTransformation();
        String uid;
        if (transformation == null) {
            return true;
        } else {
            BackgroundTransformation background = transformation.transformationBackground;
            if (background == null) {
                return true;
            }
            uid = background.uuid;
            if (uid != null) {
                return this.filesManager.getStatus(uid) == FileStatus.DOWNLOADED;
            } else {
                return true;
            }
        }
    }

    /**
     * Foreground counterpart, with the same rule that anything missing counts as downloaded.
     */
    public final boolean isTransformationDownloaded() {
        Transformation transformation = this.getSelectedTransformation();
        String uid;
        if (transformation == null) {
            return true;
        } else {
            ForegroundTransformation foreground = transformation.transformationForeground;
            if (foreground == null) {
                return true;
            }
            uid = foreground.uuid;
            if (uid != null) {
                return this.filesManager.getStatus(uid) == FileStatus.DOWNLOADED;
            } else {
                return true;
            }
        }
    }

    /**
     * Passes the thumbnailSquare drawable id, or null when no transformation resolves.
     */
    public final void updateScreenImage() {
        Transformation transformation = this.getSelectedTransformation();
        this.screen.showImage(transformation == null ? null : Integer.valueOf(transformation.thumbnailSquare));
    }

    /**
     * The spinner shows while either file is not downloaded. Example: background DOWNLOADED and
     * foreground NOT_DOWNLOADED give !true || !false = true, so it is visible; both DOWNLOADED
     * hide it.
     */
    public final void updateLoadingState() {
        this.screen.setLoadingVisible(!this.isDalneNorDownloaded() || !this.isTransformationDownloaded());
    }

    @Override
    public void onAttachedToWindow() {
        // The listener is added first and then the cell refreshes. Downloads that finished while
        // the cell was detached sent no callback here, so image and spinner are recomputed from
        // current statuses.
        this.filesManager.addListener(this.fileListener);
        this.updateScreenImage();
        this.updateLoadingState();
    }

    @Override
    public void onClicked() {
        // Without a profile photo, the click only opens profile photo selection and starts no
        // download.
        if (this.profilePhotoManager.getProfilePhotoPath() == null) {
            this.photoSelectionViewManager.start(SelectionManager.SelectionType.EDIT_PROFILE);
        } else {
            if (this.isDalneNorDownloaded()) {
                if (this.isTransformationDownloaded()) {
                    // The pipeline must already hold a transformation, or checkNotNull throws.
                    // Pending result photo work is cancelled before anything new starts.
                    Transformation transformation = this.transformationPipelineManager.getTransformation();
                    Intrinsics.checkNotNull(transformation);
                    this.resultPhotoViewManager.cancelAll();
                    Transformation selectedTransformation = this.getSelectedTransformation();
                    Intrinsics.checkNotNull(selectedTransformation);
                    // Moving into category_baby from any other category goes through the DalneNor
                    // selection with the selected id. Every other case, baby to baby included,
                    // starts the selected transformation directly.
                    if (!Intrinsics.areEqual(transformation.categoryId, "category_baby") && Intrinsics.areEqual(selectedTransformation.categoryId, "category_baby")) {
                        this.dalneNorSelectionViewManager.select(selectedTransformation.transformationId);
                    } else {
                        this.transformationPipelineManager.startTransformation(selectedTransformation);
                    }
                    return;
                }
            }
            // Reached when either file is missing: downloads are requested again, then a toast
            // shows the not-downloaded message.
            this.downloadDalneNorIfNeeded();
            this.downloadTransformationIfNeeded();
            this.toastManager.showMessage(this.stringManager.getString(R.string.result_photo_next_cell_view_content_not_downloaded));
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // While detached the cell ignores downloads; the next attach re-syncs its state.
        this.filesManager.removeListener(this.fileListener);
    }
}
