/*
 * Tells whether the full version is unlocked and notifies listeners of changes.
 */
package app.purchase;

public interface FullVersionStatus {
    boolean hasFullVersion();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        void onChanged();
    }
}
