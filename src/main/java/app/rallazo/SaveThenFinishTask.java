/*
 * Background step for a save resumed after a permission grant. It copies the file, then posts a
 * FinishSaveTask so the main thread also removes the permission listener.
 */
package app.rallazo;

import java.io.File;

final class SaveThenFinishTask implements Runnable {
    final FileImageSaver saver;
    final File           imageFile;

    SaveThenFinishTask(FileImageSaver saver, File imageFile) {
        this.saver = saver;
        this.imageFile = imageFile;
    }

    @Override
    public void run() {
        boolean saved = saver.copyToGallery(imageFile);
        saver.mainThreadPost.post(new FinishSaveTask(saver, saved));
    }
}
