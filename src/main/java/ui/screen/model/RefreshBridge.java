package ui.screen.model;

import e.o.a.a.b.j.patchsync.FeatureConfig;

/**
 * Sync listener that, on each onSync call, runs refresh on every refresher in its owner registry's
 * list, in list order.
 */
public class RefreshBridge implements FeatureConfig.SyncListener {
    public final RefreshRegistry owner;

    public RefreshBridge(final RefreshRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void onSync() {
        for (final Refreshable.Refresher r : owner.refreshers) {
            r.refresh();
        }
    }
}
