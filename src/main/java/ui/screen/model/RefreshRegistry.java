/*
 * Keeps a list of refreshers and hooks itself to a feature config's sync notifications through a
 * RefreshBridge, so each sync refreshes all registered entries. It also reports the config's
 * current sync mode as a numeric status.
 */
package ui.screen.model;

import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RefreshRegistry implements Refreshable {

    public final FeatureConfig source;

    public RefreshRegistry(final FeatureConfig source) {
        this.source = Objects.requireNonNull(source, "Object can not be null");
        final RefreshBridge listener = new RefreshBridge(this);
        // source must be a PatchManifest, or this cast throws ClassCastException during
        // construction.
        final PatchManifest manifest = (PatchManifest) source;
        if (!manifest.listeners.contains(listener)) {
            // The bridge reads the refreshers list only when onSync fires, so refreshers added
            // after construction are still called on the next sync.
            manifest.listeners.add(listener);
        }
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * bridge is registered.
     */
    public final List<Refresher> refreshers = new ArrayList<>();

    // Maps the sync mode to a 1-based status code.
    public int currentStatus() {
        // A null syncMode makes the switch throw NullPointerException rather than reach the
        // IllegalStateException below.
        FeatureConfig.SyncMode status = ((PatchManifest) source).syncMode;
        // Switches on the constant, e.g. IDLE gives 1. A fourth constant throws.
        switch (status) {
            case IDLE:
                return 1;
            case SYNCHRONIZING:
                return 2;
            case SYNCHRONIZED:
                return 3;
        }
        throw new IllegalStateException("Status not supported: " + status);
    }
}
