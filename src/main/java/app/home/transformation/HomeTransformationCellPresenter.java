/*
 * Runs one home transformation cell. A bound view model supplies the transformation id. From it
 * the presenter looks up the transformation, shows its square thumbnail, requests its background
 * and foreground files, and shows a loading indicator until both are downloaded. While attached,
 * FileDownloadListener calls updateLoading on each finished download. A click is routed by
 * category and photo state, and a click on an item whose files are not ready retries the downloads
 * and shows a toast.
 */
package app.home.transformation;

import com.ralvalor.toonify.R;

import app.dalnenor.selection.DalneNorSelectionViewManager;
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
import analytics.events.EventTracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full implementation of {@link HomeCellUserAction} using all the app managers.
 */
public final class HomeTransformationCellPresenter implements HomeCellUserAction {

   public final CellViewScreen screen;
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
    * Null until the adapter binds a model. Until then every lookup below yields null and both
    * files count as ready.
    */
   public HomeTransformationCellViewModel viewModel;
   /**
    * One instance per presenter, so detach removes what attach added.
    */
   public final FileDownloadListener downloadListener;

   public HomeTransformationCellPresenter(final CellViewScreen screen, final DalneNorSelectionViewManager dalneNorSelectionViewManager, final CategoryRepository categoryRepository, final EventTracker eventManager, final FileManager filesManager, final SelectionManager photoSelectionViewManager, final VolumeStore profilePhotoManager, final StringProvider stringManager, final ToastDisplay toastManager, final TransformationManager transformationPipelineManager, final TransformationProvider transformationRepository) {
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
      this.downloadListener = new FileDownloadListener(this);
   }


   @Override
   public void setViewModel(final HomeTransformationCellViewModel viewModel) {
      // Models compare by transformation id, so rebinding a recycled cell to the same id does no
      // work. A new id redraws the thumbnail and loading state and then requests any missing
      // files.
      if (Intrinsics.areEqual(this.viewModel, viewModel)) {
         return;
      }
      this.viewModel = viewModel;
      this.showPlaceholderImage();
      this.updateLoading();
      this.refreshFirstFile();
      this.refreshSecondFile();
   }

   /**
    * Null when no model is bound; otherwise whatever the repository returns for the id.
    */
   public final Transformation getTransformation() {
      String transformationId = this.getTransformationId();
      return transformationId == null ? null : this.transformationRepository.getTransformation(transformationId);
   }

   public final String getTransformationId() {
      HomeTransformationCellViewModel viewModel = this.viewModel;
      return viewModel == null ? null : viewModel.transformationId;
   }

   public final void refreshFirstFile() {
      Transformation t = this.getTransformation();
      BackgroundTransformation backgroundTrans = t != null ? t.transformationBackground : null;
      // instanceof also rejects a null background, so a transformation without one yields no file
      // id.
      String sdFileId = backgroundTrans instanceof BackgroundTransformation ? backgroundTrans.uuid : null;
      // A transformation without a background file has nothing to download here.
      if (sdFileId == null) {
         return;
      }

      FileStatus status = this.filesManager.getStatus(sdFileId);
       // Only a NOT_DOWNLOADED file starts a download.
       if (status == FileStatus.NOT_DOWNLOADED) {
         this.filesManager.download(sdFileId);
       }
   }

   public final void refreshSecondFile() {
      Transformation t = this.getTransformation();
      ForegroundTransformation foregroundTrans = t != null ? t.transformationForeground : null;
      // Same steps as refreshFirstFile, applied to the foreground file.
      String silhouetteSdFileId = foregroundTrans instanceof ForegroundTransformation ? foregroundTrans.uuid : null;
      if (silhouetteSdFileId == null) {
         return;
      }

      FileStatus status = this.filesManager.getStatus(silhouetteSdFileId);
       if (status == FileStatus.NOT_DOWNLOADED) {
         this.filesManager.download(silhouetteSdFileId);
       }
   }

   /**
    * True when the transformation needs no background file; otherwise true only when its status is
    * DOWNLOADED. Example: a background file that is still NOT_DOWNLOADED gives false.
    */
   public final boolean isFirstFileReady() {
      Transformation t = this.getTransformation();
      BackgroundTransformation backgroundTrans = t != null ? t.transformationBackground : null;
      String sdFileId = backgroundTrans instanceof BackgroundTransformation ? backgroundTrans.uuid : null;
      if (sdFileId == null) {
         return true;
      }
      else {
         // The double negation is the same as status == DOWNLOADED.
         return !(this.filesManager.getStatus(sdFileId) != FileStatus.DOWNLOADED);
      }
   }

   /**
    * Mirrors isFirstFileReady for the foreground file.
    */
   public final boolean isSecondFileReady() {
      Transformation t = this.getTransformation();
      ForegroundTransformation foregroundTrans = t != null ? t.transformationForeground : null;
      String silhouetteSdFileId = foregroundTrans instanceof ForegroundTransformation ? foregroundTrans.uuid : null;
      if (silhouetteSdFileId == null) {
         return true;
      } else {
         return !(this.filesManager.getStatus(silhouetteSdFileId) != FileStatus.DOWNLOADED);
      }
   }

   public final void showPlaceholderImage() {
      CellViewScreen screen = this.screen;
      Transformation message = this.getTransformation();
      // With no transformation, the screen receives null as the placeholder id.
      screen.showPlaceholder(message == null ? null : message.thumbnailSquare);
   }

   public final void updateLoading() {
      // Shows loading when either file is not ready. Example: background DOWNLOADED and foreground
      // NOT_DOWNLOADED gives !true || !false = true, so the indicator shows.
      this.screen.setLoading(!this.isFirstFileReady() || !this.isSecondFileReady());
   }

   /**
    * Registers the listener before redrawing, so a download that finishes afterwards still updates
    * the cell. No download is requested here; downloads start only in setViewModel and on a click
    * while files are not ready.
    */
   @Override
   public void onAttachedToWindow() {
      this.filesManager.addListener(this.downloadListener);
      this.showPlaceholderImage();
      this.updateLoading();
   }

   /**
    * Requires a bound model; checkNotNull throws when none is set. The click is tracked before the
    * readiness check, so clicks on cells that are not ready are counted too.
    */
   @Override
   public void onClicked() {
      String clickedId = this.getTransformationId();
      Intrinsics.checkNotNull(clickedId);
      this.eventManager.trackHomeTransformationCellClicked(clickedId);
      if (isFirstFileReady() && this.isSecondFileReady()) {
         Transformation t = this.getTransformation();
         // A baby-category transformation only becomes the DalneNor selection, which the DalneNor
         // selection view reacts to; it is never started from here.
         if (Intrinsics.areEqual(t == null ? null : t.categoryId, "category_baby")) {
            DalneNorSelectionViewManager camera = this.dalneNorSelectionViewManager;
            String transformationId = this.getTransformationId();
            Intrinsics.checkNotNull(transformationId);
            camera.select(transformationId);
         } else if (this.profilePhotoManager.getProfilePhotoPath() == null) {
            this.photoSelectionViewManager.setConfiguration(new SelectionManager.Configuration(SelectionManager.SelectionType.EDIT_PROFILE, this.getTransformationId()));
         } else {
            // Both files are ready and a profile photo exists, so the transformation starts
            // directly.
            TransformationManager pipeline = this.transformationPipelineManager;
            Transformation message = this.getTransformation();
            Intrinsics.checkNotNull(message);
            pipeline.startTransformation(message);
         }
      } else {
         // Files are not ready: request the missing ones again, then tell the user the content is
         // not downloaded.
         this.refreshFirstFile();
         this.refreshSecondFile();
         this.toastManager.showMessage(this.stringManager.getString(R.string.home_view_transformation_cell_view_content_not_downloaded));
      }
   }

   @Override
   public void onDetachedFromWindow() {
      // Removes the same listener instance that onAttachedToWindow added.
      this.filesManager.removeListener(this.downloadListener);
   }


}
