/*
 * Supplies the presenter for one DalneNorSelectionView as a no-argument Kotlin function. In edit
 * mode it returns EditModeDalneNorPresenter without touching app dependencies. Otherwise it wraps
 * the view in a DalneNorSelectionViewScreen, reads six managers from the global AppComponents
 * instance and passes them, with the screen, to DalneNorSelectionPresenter.
 */
package app.dalnenor.selection;

import com.ralvalor.toonify.baby_photo_selection_view.DalneNorSelectionView;

import app.backpress.BackPressHandler;
import app.di.AppComponents;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.selection.SelectionManager;
import app.transformation.TransformationProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the presenter for a DalneNorSelectionView when invoked.
 */
public final class DalneNorPresenterProvider extends Lambda implements Function0 {
   public final DalneNorSelectionView view;

   /**
    * super(0) sets the function's arity, so invoke takes no arguments.
    */
   public DalneNorPresenterProvider(final DalneNorSelectionView view) {
      super(0);
      this.view = view;
   }

   @Override
   public Object invoke() {
      DalneNorSelectionView view = this.view;
      int defaultStyle = DalneNorSelectionView.defaultStyle;
      // Edit mode is checked first, so an edit-mode render never reads AppComponents.instance.
      if (view.isInEditMode()) {
         return new EditModeDalneNorPresenter();
      }
      DalneNorSelectionViewScreen screen =
              new DalneNorSelectionViewScreen(view);
      // AppComponents.instance is read again and null-checked before each lookup. If invoke runs
      // before the instance is set, the first check fails.
      AppComponents instance = AppComponents.instance;
      Intrinsics.checkNotNull(instance);
      DalneNorSelectionViewManager dalneNorSelectionViewManager = (DalneNorSelectionViewManager) instance.dalneNorSelectionViewManager.getValue();
      instance = AppComponents.instance;
      Intrinsics.checkNotNull(instance);
      BackPressHandler mainActivityBackManager = (BackPressHandler) instance.backPressHandler.getValue();
      instance = AppComponents.instance;
      Intrinsics.checkNotNull(instance);
      SelectionManager photoSelectionViewManager = (SelectionManager) instance.selectionManager.getValue();
      instance = AppComponents.instance;
      Intrinsics.checkNotNull(instance);
      VolumeStore profilePhotoManager = (VolumeStore) instance.volumeStore.getValue();
      instance = AppComponents.instance;
      Intrinsics.checkNotNull(instance);
      TransformationManager transformationPipelineManager = (TransformationManager) instance.transformationManager.getValue();
      instance = AppComponents.instance;
      Intrinsics.checkNotNull(instance);
      TransformationProvider transformationRepository = (TransformationProvider) instance.transformationProvider.getValue();
      // The argument order must match the presenter constructor, which rejects a null for any
      // dependency.
      return new DalneNorSelectionPresenter(screen, dalneNorSelectionViewManager, mainActivityBackManager, photoSelectionViewManager, profilePhotoManager, transformationPipelineManager, transformationRepository);
   }
}
