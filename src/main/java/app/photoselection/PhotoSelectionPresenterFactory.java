/*
 * Builds the photo-selection lifecycle on demand as a Kotlin Function0. In the layout editor it
 * returns a no-op. Otherwise it wraps the view in PhotoSelectionScreenImpl and fetches each
 * collaborator from a shared provider. It passes all twelve to a new PhotoSelectionPresenter on
 * each invoke. invoke is typed to return Object, so callers cast the result themselves. Because
 * the collaborators come from shared accessors, several presenters built this way see the same
 * selection, camera and photo-store state.
 */
package app.photoselection;

import app.backpress.BackPressHandler;
import app.permission2.PermissionManager;
import app.camera2.CameraSession;
import app.celebrity.CelebrityDetailViewManager;
import app.di.AppComponents;
import analytics.events.EventTracker;
import app.selection.SelectionManager;
import app.photos.VolumeStore;
import app.result.ResultPhotoViewManager;
import app.transformation.TransformationProvider;
import e.o.c.transformation.TransformationManager;
import app.image.di.ImageEnvironment;
import app.image.di.ImageLoader2;

import com.ralvalor.toonify.photo_selection_view.PhotoSelectionView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoSelectionPresenterFactory extends Lambda<Object> implements Function0<Object> {
    public final PhotoSelectionView view;

    public PhotoSelectionPresenterFactory(PhotoSelectionView view) {
        // An arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int defaultValue = PhotoSelectionView.defaultValue;
        // The layout editor gets a presenter that does nothing.
        if (this.view.isInEditMode()) {
            return new NoOpPhotoSelectionLifecycle();
        }
        // The screen wraps the same view this factory was built with, so presenter updates land on
        // that view.
        PhotoSelectionScreenImpl photoSelectionScreenImpl = new PhotoSelectionScreenImpl(this.view);
        PermissionManager cameraPermissionManager = AppComponents.Accessors.getCameraPermissionManager();
        CameraSession cameraSession = AppComponents.Accessors.getCameraSession();
        CelebrityDetailViewManager celebrityDetailViewManager = AppComponents.Accessors.getCelebrityDetailViewManager();
        EventTracker eventTracker = AppComponents.Accessors.getEventTracker();
        // The importer comes from ImageEnvironment's externalPickFlow, not from an AppComponents
        // accessor.
        ImageLoader2 imageImportManager = (ImageLoader2) ImageEnvironment.instance.externalPickFlow.getValue();
        BackPressHandler backPressHandler = AppComponents.Accessors.getBackPressHandler();
        SelectionManager selectionManager = AppComponents.Accessors.getSelectionManager();
        VolumeStore volumeStore = AppComponents.Accessors.getVolumeStore();
        ResultPhotoViewManager resultPhotoViewManager = AppComponents.Accessors.getResultPhotoViewManager();
        TransformationManager transformationManager = AppComponents.Accessors.getTransformationManager();
        TransformationProvider transformationProvider = AppComponents.Accessors.getTransformationProvider();
        // Arguments follow the constructor's parameter order: screen, permission, camera, detail,
        // tracker, importer, back handler, selection, store, result view, pipeline, provider.
        return new PhotoSelectionPresenter(photoSelectionScreenImpl, cameraPermissionManager, cameraSession, celebrityDetailViewManager, eventTracker, imageImportManager, backPressHandler, selectionManager, volumeStore, resultPhotoViewManager, transformationManager, transformationProvider);
    }
}
