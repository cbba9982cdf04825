/*
 * Contract for savers: request a save, and register listeners that hear busy-state changes and the
 * success of each save.
 */
package app.rallazo;

import java.io.File;

public interface ImageSaver {
    void saveImage(File imageFile);

    void addListener(SaveListener listener);

    void removeListener(SaveListener listener);

    interface SaveListener {
        void onStateChanged();

        void onFinished(boolean success);
    }
}
