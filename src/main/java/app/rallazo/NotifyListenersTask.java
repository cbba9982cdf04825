/*
 * Main-thread end of a BitmapImageSaver save. It clears saving first, so a listener can start
 * another save inside onFinished, then reports the outcome to each listener.
 */
package app.rallazo;

final class NotifyListenersTask implements Runnable {
    final BitmapImageSaver saver;
    final boolean          saved;

    NotifyListenersTask(BitmapImageSaver saver, boolean saved) {
        this.saver = saver;
        this.saved = saved;
    }

    @Override
    public void run() {
        saver.setSaving(false);
        for (ImageSaver.SaveListener listener : saver.listeners) {
            listener.onFinished(saved);
        }
    }
}
