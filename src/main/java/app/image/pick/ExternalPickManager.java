package app.image.pick;

import android.net.Uri;

/**
 * Holds references about an external image pick flow process, both receives listener updates and
 * send forwards updates to {@link ExternalPickFlow}.
 */
public interface ExternalPickManager {

    /**
     * Notify listeners for a successful external pick process.
     *
     * @param uri a [Uri] of the picked image.
     */
    void notifySuccess(Uri uri);

    /**
     * Notify listeners for a failed external pick process.
     */
    void notifyFailed();

    /**
     * Launch external pick from image activity.
     */
    void launchPicker();

    /**
     * Listen external pick callbacks.
     */
    void addListener(ExternalPickListener listener);

    /**
     * A basic interface to handle external pick flow callbacks.
     */
    interface ExternalPickListener {
        /**
         * Called when external pick returns the [Uri] of the picked image.
         */
        void onSuccess(Uri externalStorageImageContentUri);

        /**
         * Called when external pick fails.
         */
        void onFailed();
    }
}
