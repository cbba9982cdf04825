/*
 * Holds at most one selected transformation id and tells listeners when it changes; stop clears
 * it.
 */
package app.dalnenor.selection;

public interface DalneNorSelectionViewManager {
    void select(String transformationId);

    interface Listener {
        void onSelectionChanged();
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    String getSelectedId();

    void stop();

}
