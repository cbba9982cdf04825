/*
 * Drives the photo-selection screen. On attach it registers listeners on the permission, import,
 * back-press, selection and photo-store collaborators, then fills the screen; detach removes the
 * same five instances. The listener classes call back into this presenter's fields and into
 * hasSelectedPhoto, refreshScreen and updateProfileCells. The screen is visible only while the
 * selection manager holds a configuration. User actions log an analytics event and then start or
 * stop a collaborator.
 */
package app.photoselection;

import ads.banner.AttributeParser;
import app.backpress.BackPressHandler;
import app.permission2.PermissionManager;
import app.camera2.CameraSession;
import app.celebrity.data.CelebrityEntry;
import app.celebrity.ui.CelebrityCellViewModel;
import app.celebrity.CelebrityDetailViewManager;
import analytics.events.EventTracker;
import analytics.events.PhotoSelectionBackAction;
import app.selection.SelectionManager;
import app.photos.VolumeStore;
import app.photo.selection.PhotoSelectionRecentCellViewModel;
import app.result.ResultPhotoViewManager;
import app.transformation.TransformationProvider;
import e.o.c.transformation.TransformationManager;
import app.image.di.ImageLoader2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class PhotoSelectionPresenter implements PhotoSelectionLifecycle {
    public final PhotoSelectionBackHandler mainActivityBackListener;
    public final PhotoSelectionManagerListener cameraPermissionListener;
    public final PermissionManager cameraPermissionManager;
    public final CameraSession cameraViewManager;
    public final CelebrityDetailViewManager celebrityDetailViewManager;
    public final EventTracker eventManager;
    public final PhotoImportListener imageImportListener;
    public final ImageLoader2 imageImportManager;
    public final BackPressHandler mainActivityBackManager;
    public final PhotoSelectionResetListener photoSelectionListener;
    public final SelectionManager photoSelectionViewManager;
    public final PhotoProcessingErrorListener profileListener;
    public final VolumeStore profilePhotoManager;
    public final PhotoSelectionScreen screen;
    public final ResultPhotoViewManager resultPhotoViewManager;
    public final TransformationManager transformationPipelineManager;
    public final TransformationProvider transformationRepository;

    public PhotoSelectionPresenter(PhotoSelectionScreen screen, PermissionManager cameraPermissionManager, CameraSession cameraViewManager, CelebrityDetailViewManager celebrityDetailViewManager, EventTracker eventManager, ImageLoader2 imageImportManager, BackPressHandler mainActivityBackManager, SelectionManager photoSelectionViewManager, VolumeStore profilePhotoManager, ResultPhotoViewManager resultPhotoViewManager, TransformationManager transformationPipelineManager, TransformationProvider transformationRepository) {
        this.screen = screen;
        this.cameraPermissionManager = cameraPermissionManager;
        this.cameraViewManager = cameraViewManager;
        this.celebrityDetailViewManager = celebrityDetailViewManager;
        this.eventManager = eventManager;
        this.imageImportManager = imageImportManager;
        this.mainActivityBackManager = mainActivityBackManager;
        this.photoSelectionViewManager = photoSelectionViewManager;
        this.profilePhotoManager = profilePhotoManager;
        this.resultPhotoViewManager = resultPhotoViewManager;
        this.transformationPipelineManager = transformationPipelineManager;
        this.transformationRepository = transformationRepository;
        // The five listeners are created once here, so onDetachedFromWindow removes exactly the
        // objects onAttachedToWindow added.
        this.cameraPermissionListener = new PhotoSelectionManagerListener(this);
        this.imageImportListener = new PhotoImportListener(this);
        this.mainActivityBackListener = new PhotoSelectionBackHandler(this, BackPressHandler.BackPressListener.ScreenType.PHOTO_SELECTION);
        this.photoSelectionListener = new PhotoSelectionResetListener(this);
        this.profileListener = new PhotoProcessingErrorListener(this);
    }

    /**
     * A non-null configuration means a selection is open. The back handler, the import listener
     * and the store listener all gate their work on this.
     */
    public static final boolean hasSelectedPhoto(PhotoSelectionPresenter presenter) {
        return presenter.photoSelectionViewManager.getConfiguration() != null;
    }

    @Override
    public void onBackPressed() {
        // Both this and onCloseClicked log SOFTWARE_BUTTON; the system back key is handled by
        // PhotoSelectionBackHandler, which logs ANDROID_NATIVE_BUTTON.
        this.eventManager.trackPhotoSelectionBackClicked(PhotoSelectionBackAction.SOFTWARE_BUTTON);
        this.photoSelectionViewManager.stop();
    }

    @Override
    public void onCelebrityDetailRequested() {
        this.celebrityDetailViewManager.start();
    }

    @Override
    public void onCloseClicked() {
        this.eventManager.trackPhotoSelectionBackClicked(PhotoSelectionBackAction.SOFTWARE_BUTTON);
        this.photoSelectionViewManager.stop();
    }

    @Override
    public void onImportRequested() {
        this.eventManager.trackPhotoImportClicked();
        this.imageImportManager.start();
    }

    @Override
    public void onCameraRequested() {
        this.eventManager.trackPhotoCameraClicked();
        // Without permission only a request is made; PhotoSelectionManagerListener starts the
        // camera once permission is granted.
        if (!this.cameraPermissionManager.hasPermissions()) {
            this.cameraPermissionManager.requestPermissions();
        } else {
            this.cameraViewManager.start();
        }
    }

    /**
     * Rebuilds the recent-photo cells from the store's timestamp map. A null map yields an empty
     * list, clearing the recent-photo cells. Otherwise the keys are sorted by ValueComparator,
     * highest timestamp first. For example, {"x": 100, "y": 300} gives cells for y then x.
     */
    public final void updateProfileCells() {
        Map<String, Long> profiles = this.profilePhotoManager.getPhotoTimestamps();
        List cells;
        if (profiles == null) {
            cells = EmptyList.INSTANCE;
        } else {
            Iterable sortedKeys = CollectionsKt.sortedWith(profiles.keySet(), new ValueComparator(profiles));
            // The size passed here only sets the list's initial capacity; every sorted key is
            // still added.
            Collection destination = new ArrayList(AttributeParser.sizeOrDefault(sortedKeys, 10));
            for (String key : (Iterable<String>) sortedKeys) {
                destination.add(new PhotoSelectionRecentCellViewModel(key));
            }
            cells = (List) destination;
        }
        this.screen.setCells(cells);
    }

    /**
     * Rebuilds the whole screen, both on attach and on each selection configuration change. It
     * fills one celebrity cell per CelebrityEntry and scrolls both lists to the top when a
     * selection is open. It then sets screen visibility from the configuration and control
     * visibility from the timestamp map, and finally refreshes the recent-photo cells.
     */
    public final void refreshScreen() {
        PhotoSelectionScreen photoSelectionScreen = this.screen;
        CelebrityEntry[] celebrities = CelebrityEntry.values();
        // 45 is only an initial capacity; the loop adds every CelebrityEntry constant.
        Collection cells = new ArrayList(45);
        for (CelebrityEntry celebrity : celebrities) {
            cells.add(new CelebrityCellViewModel(celebrity.key, celebrity.fileId));
        }
        photoSelectionScreen.setResultCells((List) cells);
        boolean hasSelectedPhoto = this.photoSelectionViewManager.getConfiguration() != null;
        if (hasSelectedPhoto) {
            // Scrolling comes before the visibility change, so an opened selection always starts
            // at the first cells.
            this.screen.scrollToTop();
        }
        this.screen.setVisibility(hasSelectedPhoto);
        this.screen.setControlsVisible(this.profilePhotoManager.getPhotoTimestamps() != null);
        updateProfileCells();
    }

    @Override
    public void onAttachedToWindow() {
        this.cameraPermissionManager.addListener(this.cameraPermissionListener);
        this.imageImportManager.addListener(this.imageImportListener);
        this.mainActivityBackManager.addListener(this.mainActivityBackListener);
        this.photoSelectionViewManager.addListener(this.photoSelectionListener);
        this.profilePhotoManager.addListener(this.profileListener);
        // Listeners are registered before the first refresh, so changes after this point also
        // reach the screen.
        refreshScreen();
    }

    @Override
    public void onDetachedFromWindow() {
        this.cameraPermissionManager.removeListener(this.cameraPermissionListener);
        this.imageImportManager.removeListener(this.imageImportListener);
        this.mainActivityBackManager.removeListener(this.mainActivityBackListener);
        this.photoSelectionViewManager.removeListener(this.photoSelectionListener);
        this.profilePhotoManager.removeListener(this.profileListener);
    }
}
