package app.image.pick;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Sends pick results to registered listeners in registration order, and hands launching to the
 * add-on.
 */
public final class ExternalPickManagerImpl implements ExternalPickManager {
    /**
     * A basic interface to launch the external pick activity.
     */
    public interface ExternalPickAddOn {

        /**
         * Launch external pick from image activity.
         */
        void startActivity();
    }

    public final ExternalPickAddOn addOn;
    /**
     * A collection to hold external pick listeners.
     */
    public final ArrayList<ExternalPickListener> listeners;

    public ExternalPickManagerImpl(ExternalPickAddOn addOn) {
        Intrinsics.checkNotNullParameter(addOn, "addOn");
        this.addOn = addOn;
        this.listeners = new ArrayList<>();
    }

    /**
     * Notify listeners for a failed external pick process.
     */
    @Override
    public void notifyFailed() {
        // A listener that registers another listener from inside this callback makes the iterator
        // throw ConcurrentModificationException.
        for (ExternalPickListener externalPickListener : listeners) {
            externalPickListener.onFailed();
        }
    }

    /**
     * Notify listeners for a successful external pick process.
     *
     * @param uri a [Uri] of the picked image.
     */
    @Override
    public void notifySuccess(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        for (ExternalPickListener externalPickListener : listeners) {
            externalPickListener.onSuccess(uri);
        }
    }

    /**
     * Launch external pick from image activity.
     */
    @Override
    public void launchPicker() {
        addOn.startActivity();
    }

    /**
     * Listen external pick callbacks.
     */
    @Override
    public void addListener(ExternalPickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A listener already present by equals is ignored, so each listener hears every result
        // once.
        if (listeners.contains(listener)) {
             return;
        }
        listeners.add(listener);
    }
}
