/*
 * Keeps the selected id in a field and calls every registered listener, in registration order,
 * only when the id actually changes.
 */
package app.dalnenor.selection;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DalneNorSelectionViewManagerImpl implements DalneNorSelectionViewManager{
    /**
     * Null means nothing is selected. Only notifySelectionChanged changes this field.
     */
    public String selectedId = null;
    public final List<Listener> listeners =  new ArrayList<>();
    public DalneNorSelectionViewManagerImpl() {
    }

    @Override
    public void select(String transformationId) {
        Intrinsics.checkNotNullParameter(transformationId, "transformationId");
        notifySelectionChanged(transformationId);
    }

    public final void notifySelectionChanged(String transformationId) {
        // Selecting the current id again, or stopping with nothing selected, returns here without
        // notifying anyone.
        if(Intrinsics.areEqual(selectedId, transformationId))
        {
            return;
        }
        selectedId = transformationId;
        // The loop walks the live list, so a listener must not add or remove listeners inside
        // onSelectionChanged.
        for(Listener listener : listeners)
        {
            listener.onSelectionChanged();
        }
    }

    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Adding the same listener twice keeps one entry, so it is notified once per change.
        if(!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);

    }

    @Override
    public String getSelectedId()
    {
        return selectedId;
    }

    @Override
    public void stop() {
        notifySelectionChanged(null);
    }
}
