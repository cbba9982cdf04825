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
        // source must be a PatchManifest, or this cast throws ClassCastException.
        final PatchManifest manifest = (PatchManifest) source;
        if (!manifest.listeners.contains(listener)) {
            manifest.listeners.add(listener);
        }
    }

    /**
     * Declared after the constructor but initialised before its body runs, so the list exists once
     * the bridge is registered.
     */
    public final List<Refresher> refreshers = new ArrayList<>();

    // Maps the sync mode to a 1-based status code.
    public int currentStatus() {
        FeatureConfig.SyncMode status = ((PatchManifest) source).syncMode;
        // Switches on the ordinal, e.g. ordinal 0 gives 1. Reordering SyncMode changes the codes,
        // and a fourth constant throws.
        switch (status.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
        }
        throw new IllegalStateException("Status not supported: " + status);
    }
}
