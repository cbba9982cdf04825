/*
 * Main-thread end of a save that had permission at once. It clears saving and pendingFile, then
 * passes the result to each listener; no permission listener was added on this path.
 */
package app.rallazo;

final class NotifyResultTask implements Runnable {
    final FileImageSaver saver;
    final boolean        saved;

    NotifyResultTask(FileImageSaver saver, boolean saved) {
        this.saver = saver;
        this.saved = saved;
    }

    @Override
    public void run() {
        saver.setSaving(false);
        saver.pendingFile = null;
        for (ImageSaver.SaveListener listener : saver.listeners) {
            listener.onFinished(saved);
        }
    }
}
