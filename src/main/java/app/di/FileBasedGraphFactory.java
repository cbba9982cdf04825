/*
 * Assembles TransformationManagerImpl from seven inputs: five values read from AppComponents
 * fields, one FileManager from Dependencies, and the app's internal files directory. Each
 * AppComponents read fetches and null-checks the static instance again. AppComponents.instance and
 * Dependencies.instance must both be set before invoke, and whichever null is met first throws.
 */
package app.di;

import app.category.CategoryRepository;
import analytics.events.EventTracker;
import jalvero.job.FaceRequestQueue;
import app.files.Dependencies;
import app.files.FileManager;
import app.purchase.FullVersionStatus;
import app.photos.VolumeStore;
import e.o.c.transformation.TransformationManagerImpl;
import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileBasedGraphFactory extends Lambda implements Function0 {
    public static final FileBasedGraphFactory INSTANCE = new FileBasedGraphFactory();

    @Override
    public Object invoke() {
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        CategoryRepository dataStore = (CategoryRepository) appComponents.categoryRepository.getValue();
        AppComponents appComponents1 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents1);
        EventTracker analytics = (EventTracker) appComponents1.eventTracker.getValue();
        AppComponents appComponents2 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents2);
        FaceRequestQueue faceRequestQueue = (FaceRequestQueue) appComponents2.faceRequestQueue.getValue();
        AppComponents appComponents3 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents3);
        // Despite the variable name externalDirPath, getFilesDir returns the app's private
        // internal directory, and that is the path passed on.
        File externalDirPath = appComponents3.appContext.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(externalDirPath, "ToonifyGraph.getContext().filesDir");
        Dependencies dependencies = Dependencies.instance;
        Intrinsics.checkNotNull(dependencies);
        FileManager fileManager = (FileManager) dependencies.manager.getValue();
        AppComponents appComponents4 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents4);
        // The FullVersionStatus comes from the field named diskCache. If that field yields another
        // type, the cast throws ClassCastException.
        FullVersionStatus fullVersionStatus = (FullVersionStatus) appComponents4.diskCache.getValue();
        AppComponents appComponents5 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents5);
        VolumeStore storage = (VolumeStore) appComponents5.volumeStore.getValue();
        // The constructor takes the values in this order: repository, tracker, queue, files
        // directory, file manager, full-version status, volume store.
        return new TransformationManagerImpl(dataStore, analytics, faceRequestQueue, externalDirPath, fileManager, fullVersionStatus, storage);
    }

    public FileBasedGraphFactory() {
        super(0);
    }
}
