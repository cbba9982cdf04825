/*
 * Refresher that the initializer registers with the synchronization manager. On each refresh it
 * reads the manager's status again and, when that status is 3, marks the owning initializer
 * initialized; any other status leaves the initializer unchanged.
 */
package app.screen.setup;

import app.loader.Initializable;
import ui.screen.model.RefreshRegistry;
import ui.screen.model.Refreshable;

public final class SyncStatusListener implements Refreshable.Refresher {
    public final Refreshable synchronizationManager;
    public final SyncStateInitializer owner;

    public SyncStatusListener(Refreshable synchronizationManager, SyncStateInitializer owner) {
        this.synchronizationManager = synchronizationManager;
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        Refreshable synchronizationManager = this.synchronizationManager;
        SyncStateInitializer owner = this.owner;
        // Status 3 of the synchronization manager completes the initialization.
        if (((RefreshRegistry) synchronizationManager).currentStatus() == 3) {
            owner.setStatus(Initializable.LoadStatus.INITIALIZED);
        }
    }
}
