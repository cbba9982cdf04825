/*
 * Declares a loader that is started and reports either a resulting Uri or a failure to its
 * registered listeners.
 */
package app.image.di;

import android.net.Uri;

public interface ImageLoader2 {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    public interface Listener {
        void onSuccess(Uri uri);

        void onFailed();
    }

    void start();
}
