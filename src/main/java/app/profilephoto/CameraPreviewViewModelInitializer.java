/*
 * Builds the selection listener for a camera preview view when invoked as a Kotlin zero-argument
 * function. In edit mode it returns a listener that does nothing and touches no app components.
 * Otherwise it wires a new presenter for the view to the app-wide event tracker, selection manager
 * and photo store.
 */
package app.profilephoto;

import com.ralvalor.toonify.camera_preview_view.CameraPreviewView;

import app.di.AppComponents;
import app.photos.VolumeStore;
import app.selection.SelectionManager;
import analytics.events.EventTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraPreviewViewModelInitializer extends Lambda implements Function0 {
    public final CameraPreviewView view;

    public CameraPreviewViewModelInitializer(CameraPreviewView view) {

        // The Lambda superclass takes the function's arity, zero for Function0.
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        // In edit mode the AppComponents lookups below are skipped.
        if (view.isInEditMode()) {
            return new EmptyPhotoSelectionListener();
        }
        CameraPreviewPresenter presenter = new CameraPreviewPresenter(this.view);
        return new ProfilePhotoPresenter(presenter,
                ((EventTracker) AppComponents.instance.eventTracker.getValue())
                ,((SelectionManager) AppComponents.instance.selectionManager.getValue())
                ,((VolumeStore) AppComponents.instance.volumeStore.getValue()));
    }
}
