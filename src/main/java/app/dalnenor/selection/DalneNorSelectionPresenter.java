/*
 * Drives the DalneNorSelectionView from the shared selection state. While attached, it shows the
 * view only when a transformation id is selected and displays the two stored photo paths; three
 * listener objects keep the screen current. A primary click either sends the user to photo
 * selection or starts the selected transformation and then clears the selection. Each listener
 * registration in onAttachedToWindow has a matching removal in onDetachedFromWindow.
 */
package app.dalnenor.selection;

import app.backpress.BackPressHandler;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManager;
import app.selection.SelectionManager;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements all the {@link com.ralvalor.toonify.baby_photo_selection_view.DalneNorSelectionView} logic.
 */
public final class DalneNorSelectionPresenter implements PresenterLifecycle {

    public final DalneNorScreen screen;
    public final DalneNorSelectionViewManager dalneNorSelectionViewManager;
    public final BackPressHandler mainActivityBackManager;
    public final SelectionManager photoSelectionViewManager;
    public final VolumeStore profilePhotoManager;
    public final TransformationManager transformationPipelineManager;
    public final TransformationProvider transformationRepository;
    /**
     * Each of these three listeners is created once per presenter, so attach adds and detach
     * removes the same instances.
     */
    public final SelectionChangeListener selectionListener;
    public final PresenterBackHandler backHandler;
    public final PresenterPhotoListener profileListener;

    public DalneNorSelectionPresenter(final DalneNorScreen screen, final DalneNorSelectionViewManager dalneNorSelectionViewManager, final BackPressHandler mainActivityBackManager, final SelectionManager photoSelectionViewManager, final VolumeStore profilePhotoManager, final TransformationManager transformationPipelineManager, final TransformationProvider transformationRepository) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(dalneNorSelectionViewManager, "dalneNorSelectionViewManager");
        Intrinsics.checkNotNullParameter(mainActivityBackManager, "mainActivityBackManager");
        Intrinsics.checkNotNullParameter(photoSelectionViewManager, "photoSelectionViewManager");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");
        this.screen = screen;
        this.dalneNorSelectionViewManager = dalneNorSelectionViewManager;
        this.mainActivityBackManager = mainActivityBackManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.transformationPipelineManager = transformationPipelineManager;
        this.transformationRepository = transformationRepository;
        this.selectionListener = new SelectionChangeListener(this);
        // The LOADING screen type is only passed on to the BackPressListener base class.
        this.backHandler = new PresenterBackHandler(this, BackPressHandler.BackPressListener.ScreenType.LOADING);
        this.profileListener = new PresenterPhotoListener(this);
    }


    /**
     * Clears any current selection at start. With DalneNorSelectionViewManagerImpl, listeners are
     * notified only if an id was selected, and that notification hides the view.
     */
    @Override
    public void start() {
       dalneNorSelectionViewManager.stop();
    }


    @Override
    public void onFacemixClicked() {
        photoSelectionViewManager.start(SelectionManager.SelectionType.FACEMIX);
    }

    @Override
    public void onEditProfileClicked() {
        photoSelectionViewManager.start(SelectionManager.SelectionType.EDIT_PROFILE);
    }

    /**
     * Chooses the first missing step. With no profile photo it opens EDIT_PROFILE selection; with
     * a profile photo but no secondary photo it opens FACEMIX; with both it runs the selected
     * transformation. Example: profile path set and secondary path null, so FACEMIX starts and no
     * transformation runs.
     */
    @Override
    public void onPrimaryClicked() {
        if (profilePhotoManager.getProfilePhotoPath() == null) {
            photoSelectionViewManager.start(SelectionManager.SelectionType.EDIT_PROFILE);
            return;
        }

        if (profilePhotoManager.getSecondaryPhotoPath() == null) {
            photoSelectionViewManager.start(SelectionManager.SelectionType.FACEMIX);
            return;
        }
        // Reached only when both photos are present. If no id is selected, or the repository
        // returns null for it, checkNotNull throws before anything starts.
        String selectedId = dalneNorSelectionViewManager.getSelectedId();
        Transformation transformation = selectedId == null ? null : transformationRepository.getTransformation(selectedId);
        Intrinsics.checkNotNull(transformation);
        transformationPipelineManager.startTransformation(transformation);
        // Clearing the selection after starting hides this view through selectionListener.
        dalneNorSelectionViewManager.stop();
    }

    /**
     * Renders the current state first and then subscribes, so the view is correct even if no
     * change event follows.
     */
    @Override
    public void onAttachedToWindow() {
        screen.setVisibility(dalneNorSelectionViewManager.getSelectedId()!= null);
        screen.showFirstImage(profilePhotoManager.getProfilePhotoPath());
        screen.showSecondImage(profilePhotoManager.getSecondaryPhotoPath());

        dalneNorSelectionViewManager.addListener(selectionListener);
        mainActivityBackManager.addListener(backHandler);
        profilePhotoManager.addListener(profileListener);
    }

    /**
     * Removes the exact instances that onAttachedToWindow added.
     */
    @Override
    public void onDetachedFromWindow() {
        dalneNorSelectionViewManager.removeListener(selectionListener);
        mainActivityBackManager.removeListener(backHandler);
        profilePhotoManager.removeListener(profileListener);
    }
}
