/*
 * Decides storage permission by SDK level and hands platform work to a PermissionAddOn. It keeps
 * an ordered, duplicate-free list of listeners and calls each of them on notifyListeners. The list
 * changes only through addListener and removeListener.
 */
package app.permission.storage;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class StoragePermissionManager implements StoragePermission {
    public final PermissionAddOn addOn;
    public final ArrayList<PermissionListener> listeners;

    public StoragePermissionManager(PermissionAddOn addOn) {
        Intrinsics.checkNotNullParameter(addOn, "addOn");
        this.addOn = addOn;
        this.listeners = new ArrayList<>();
    }

    @Override
    public void openPermissionScreen() {
        addOn.openPermissionScreen();
    }

    @Override
    public boolean hasStoragePermission() {
        // SDK 29 and above report permission without asking the add-on; for example, SDK 30
        // returns true.
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        // SDK 21 and below also return true. Only SDK 22 through 28, for example 26, ask the
        // add-on about WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= 21) {
            return true;
        }
        return addOn.isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void notifyListeners() {
        // Listeners are called in the order they were added.
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            PermissionListener listener = (PermissionListener)listenerIterator.next();
            listener.onPermissionChanged();
        }

    }

    @Override
    public void addListener(PermissionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A listener already in the list is not added a second time, so it is notified only once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(PermissionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removing a listener that was never added leaves the list unchanged.
        this.listeners.remove(listener);
    }

    /**
     * Holds the platform calls, so the SDK-level logic above can run without Android context.
     */
    public interface PermissionAddOn {
        void openPermissionScreen();
        boolean isPermissionGranted(String permission);
    }
}
