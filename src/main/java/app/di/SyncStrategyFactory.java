/*
 * Chooses how AppComponents.imageSaver saves images by API level. On 29 and above it builds a
 * BitmapImageSaver from the bitmap loader, app context, main-thread poster and a
 * HandlerDispatcher. Below 29 it builds a FileImageSaver from the main-thread poster, the storage
 * permission and a MediaScanNotifier.
 */
package app.di;

import android.os.Build;

import app.bitmap.BitmapLoader;
import app.rallazo.BitmapImageSaver;
import app.rallazo.FileImageSaver;
import app.rallazo.HandlerDispatcher;
import app.rallazo.MediaScanNotifier;
import app.rallazo.ThreadHolder;
import app.permission.storage.StoragePermission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Factory that creates the image-save strategy that fits the API level. */
public final class SyncStrategyFactory extends Lambda implements Function0 {
    public static final SyncStrategyFactory instance = new SyncStrategyFactory();

    public SyncStrategyFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // One ThreadHolder is made per call, before the branch, and each branch wraps it in its
        // own helper.
        ThreadHolder mediaScanNotifier = new ThreadHolder();
        Object strategy;
        // A device on API 30 takes this branch and one on API 28 takes the else branch. The check
        // runs once, when imageSaver is first read.
        if (Build.VERSION.SDK_INT >= 29) {
            AppComponents components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            BitmapLoader bitmapLoader = (BitmapLoader) components.bitmapLoader.getValue();
            strategy = new BitmapImageSaver(bitmapLoader,
                    components.appContext,
                    AppComponents.Accessors.getMainThreadPost(),
                    new HandlerDispatcher(mediaScanNotifier));

        } else {
            MediaScanNotifier mediaScanNotifier1 = new MediaScanNotifier(mediaScanNotifier);
            AppComponents components = AppComponents.instance;
            Intrinsics.checkNotNull(components);
            // storagePermission has no accessor, so it is read and cast here.
            strategy = new FileImageSaver(AppComponents.Accessors.getMainThreadPost(), (StoragePermission) components.storagePermission.getValue(), mediaScanNotifier1);
        }
        return strategy;
    }
}
