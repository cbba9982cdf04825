/*
 * Saves an image file to the gallery without blocking the caller. saveImage sets the saving flag,
 * which tells listeners the state changed, and hands a SaveImageTask to the dispatcher. That task
 * loads and writes the bitmap, then posts a NotifyListenersTask through mainThreadPost, which
 * clears the flag and reports the result. The flag is set before dispatch and cleared by that
 * task, so at most one save is in flight.
 */
package app.rallazo;

import android.content.Context;

import app.bitmap.BitmapLoader;
import app.mainthread.MainThreadPost;

import java.io.File;
import java.util.ArrayList;

public final class BitmapImageSaver implements ImageSaver {
    public final BitmapLoader                      bitmapManager;
    public final Context                           context;
    public final MainThreadPost                    mainThreadPost;
    public final Dispatcher                        dispatcher;
    public final ArrayList<ImageSaver.SaveListener> listeners;
    /**
     * True from saveImage until the posted result task runs. While it is true, further saveImage
     * calls are dropped rather than queued.
     */
    public       boolean                            saving;

    public BitmapImageSaver(
            BitmapLoader bitmapManager,
            Context context,
            MainThreadPost mainThreadPost,
            Dispatcher addOn
    ) {
        this.bitmapManager = bitmapManager;
        this.context = context;
        this.mainThreadPost = mainThreadPost;
        this.dispatcher = addOn;
        this.listeners = new ArrayList<>();
    }

    @Override
    public void removeListener(ImageSaver.SaveListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(ImageSaver.SaveListener listener) {
        // Duplicates are ignored, so each listener gets each callback once.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    @Override
    public void saveImage(File imageFile) {
        if (saving) return;
        setSaving(true);
        dispatcher.post(new SaveImageTask(this, imageFile));
    }

    public final void setSaving(boolean state) {
        // Setting the same value again fires nothing, so onStateChanged marks real transitions
        // only.
        if (saving == state) return;
        saving = state;
        for (ImageSaver.SaveListener listener : listeners) {
            listener.onStateChanged();
        }
    }

    /**
     * Runs the save work. HandlerDispatcher posts it to the background handler.
     */
    public interface Dispatcher {
        void post(Runnable r);
    }
}
