/*
 * Ends, on the main thread, a save that waited for storage permission. It unregisters the
 * permission listener so later permission changes do not save again, clears saving and
 * pendingFile, then reports the result to every listener.
 */
package app.rallazo;

final class FinishSaveTask implements Runnable {
    final FileImageSaver saver;
    final boolean        saved;

    FinishSaveTask(FileImageSaver saver, boolean saved) {
        this.saver = saver;
        this.saved = saved;
    }

    @Override
    public void run() {
        saver.permissionManager.removeListener(saver.permissionListener);
        saver.setSaving(false);
        saver.pendingFile = null;
        for (ImageSaver.SaveListener listener : saver.listeners) {
            listener.onFinished(saved);
        }
    }
}
