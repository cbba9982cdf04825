/*
 * Background step for a save that had permission at once. It copies the file and posts a
 * NotifyResultTask with the result to the main thread.
 */
package app.rallazo;

import java.io.File;

final class SaveThenNotifyTask implements Runnable {
    final FileImageSaver saver;
    final File           imageFile;

    SaveThenNotifyTask(FileImageSaver saver, File imageFile) {
        this.saver = saver;
        this.imageFile = imageFile;
    }

    @Override
    public void run() {
        boolean saved = saver.copyToGallery(imageFile);
        saver.mainThreadPost.post(new NotifyResultTask(saver, saved));
    }
}
