package app.image.pick;

import android.net.Uri;

import app.image.di.ImageLoader2;

import kotlin.jvm.internal.Intrinsics;

/**
 * An internal implementation to forward [ExternalPickManager]'s listener callbacks to the
 * [ExternalPickFlow] owner.
 */
public final class ExternalPickForwarder implements ExternalPickManager.ExternalPickListener {
    /**
     * Holds reference to listener's owner.
     */
    public final ExternalPickFlow owner;

    /**
     * Keeps only the owner. It may be built before the owner's list is assigned, as long as no
     * callback arrives first.
     */
    public ExternalPickForwarder(ExternalPickFlow owner) {
        this.owner = owner;
    }

    /**
     * Called when external pick activity fails.
     */
    @Override
    public void onFailed() {
        // Reads the owner's live list on every callback, so later additions are reached. Removing
        // a listener from inside a callback can throw ConcurrentModificationException.
        for (ImageLoader2.Listener listener : owner.listeners) {
            listener.onFailed();
        }
    }

    /**
     * Called when external pick activity returns a picked image external storage [Uri].
     *
     * @param externalStorageImageContentUri external storage [Uri]
     */
    @Override
    public void onSuccess(Uri externalStorageImageContentUri) {
        Intrinsics.checkNotNullParameter(externalStorageImageContentUri, "externalStorageImageContentUri");
        for (ImageLoader2.Listener listener : owner.listeners) {
            listener.onSuccess(externalStorageImageContentUri);
        }
    }
}
