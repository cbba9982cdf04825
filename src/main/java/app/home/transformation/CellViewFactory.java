/*
 * Builds the presenter for one HomeTransformationCellView as a no-argument Kotlin function. In
 * edit mode it returns EmptyCellViewModel. Otherwise it wraps the view in ViewScreenImpl and
 * gathers ten dependencies: nine through AppComponents.Accessors and the file manager from the
 * Dependencies singleton. It then constructs HomeTransformationCellPresenter from them.
 */
package app.home.transformation;

import app.dalnenor.selection.DalneNorSelectionViewManager;
import app.category.CategoryRepository;
import app.di.AppComponents;
import app.files.Dependencies;
import app.files.FileManager;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.resources2.StringProvider;
import app.selection.SelectionManager;
import app.toast.ToastDisplay;
import app.transformation.TransformationProvider;
import analytics.events.EventTracker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the transformation cell view, providing its presenter.
 */
public final class CellViewFactory extends Lambda implements Function0 {

   public final HomeTransformationCellView view;

   public CellViewFactory(final HomeTransformationCellView view) {
      // Arity 0: invoke takes no arguments.
      super(0);
      this.view = view;
   }

   @Override
   public Object invoke() {
      HomeTransformationCellView view = this.view;
      // Checked first, so an edit-mode render needs none of the app dependencies.
      if (view.isInEditMode()) {
         return new EmptyCellViewModel();
      }
      ViewScreenImpl screen = new ViewScreenImpl(view);
      DalneNorSelectionViewManager dalneNorSelectionViewManager = AppComponents.Accessors.getDalneNorSelectionViewManager();
      CategoryRepository categoryRepository = AppComponents.Accessors.getCategoryRepository();
      EventTracker  eventManager = AppComponents.Accessors.getEventTracker();
      // Dependencies.instance must be set before invoke; otherwise checkNotNull fails.
      Dependencies instance = Dependencies.instance;
      Intrinsics.checkNotNull(instance);
      FileManager filesManager = (FileManager) instance.manager.getValue();
      SelectionManager photoSelectionViewManager = AppComponents.Accessors.getSelectionManager();
      VolumeStore profilePhotoManager = AppComponents.Accessors.getVolumeStore();
      StringProvider stringManager = AppComponents.Accessors.getStringProvider();
      ToastDisplay toastManager = AppComponents.Accessors.getToastDisplay();
      TransformationManager transformationPipelineManager = AppComponents.Accessors.getTransformationManager();
      TransformationProvider transformationRepository = AppComponents.Accessors.getTransformationProvider();
   // The arguments follow the presenter constructor's order, and that constructor rejects null for
   // every one of them.
   return new HomeTransformationCellPresenter(screen, dalneNorSelectionViewManager, categoryRepository, eventManager, filesManager, photoSelectionViewManager, profilePhotoManager, stringManager, toastManager, transformationPipelineManager, transformationRepository);
   }
}
