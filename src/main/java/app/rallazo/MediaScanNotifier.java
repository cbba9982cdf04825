/*
 * Background runner and gallery refresh for FileImageSaver. post queues work on ThreadHolder's
 * lazily started thread. notifyMediaChanged tells the app's content resolver that the external
 * images collection changed, so its observers can reload.
 */
package app.rallazo;

import android.os.Handler;
import android.provider.MediaStore;

import app.di.AppComponents;

public final class MediaScanNotifier implements FileImageSaver.FileSaverCallback {
    private final ThreadHolder holder;

    public MediaScanNotifier(ThreadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void post(Runnable r) {
        ((Handler) holder.handlerLazy.getValue()).post(r);
    }

    @Override
    public void notifyMediaChanged() {
        AppComponents.instance.appContext
                .getContentResolver()
                .notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
    }
}
