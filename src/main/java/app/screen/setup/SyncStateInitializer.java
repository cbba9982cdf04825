/*
 * Initialization step that ties its load status to the synchronization manager and may start a
 * synchronization. It registers a SyncStatusListener and marks itself initialized at once when the
 * manager already reports status 3. Otherwise, unless a run is already in progress, it chooses
 * between loading the local manifest on the calling thread and starting a PatchSyncRunnable on a
 * new thread. In every case it then adds a SolleVikReporter enricher to the event pipeline.
 */
package app.screen.setup;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import java.util.Objects;

import ads.billing.SolleVikReporter;
import pelnovik.core.DefaultEventPipeline;
import pelnovik.core.PelnoVikSdk;
import app.loader.BaseInitializable;
import app.loader.Initializable;
import ui.screen.model.RefreshRegistry;
import ui.screen.model.Refreshable;
import app.suite.screens.lib.sdk.api.SdkConfiguration;
import app.suite.screens.lib.sdk.internal.config.ConfigHolder;
import app.syncstore.SyncStateStore;
import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;
import e.o.a.a.b.j.patchsync.PatchSyncRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class SyncStateInitializer extends BaseInitializable {
    public final PelnoVikSdk eventModule;

    public SyncStateInitializer(PelnoVikSdk eventModule) {
        Intrinsics.checkNotNullParameter(eventModule, "eventModule");
        this.eventModule = eventModule;
    }

    @Override
    public void performInitialize() {
        Refreshable synchronizationManager = SolleVik.getSynchronizationManager();
        Intrinsics.checkNotNullExpressionValue(synchronizationManager, "getSynchronizationManager()");
        SyncStatusListener listener = new SyncStatusListener(synchronizationManager, this);
        RefreshRegistry refreshable = (RefreshRegistry) synchronizationManager;
        // Registering before the status check lets a later status change still reach setStatus
        // through the listener.
        if (!refreshable.refreshers.contains(listener)) {
            refreshable.refreshers.add(listener);
        }
        if (refreshable.currentStatus() == 3) {
            setStatus(Initializable.LoadStatus.INITIALIZED);
        } else {
            PatchManifest synchronizer = (PatchManifest) refreshable.source;
            FeatureConfig.SyncMode currentState = synchronizer.syncMode;
            if (currentState != FeatureConfig.SyncMode.SYNCHRONIZING) {
                SyncStateStore store = (SyncStateStore) synchronizer.syncStore;
                store.load();
                long lastSynchronizationTime = store.latestSyncTimestamp;
                // Math.abs makes a stored time in the future count like a past one: a timestamp
                // five minutes ahead of now gives an elapsed time of five minutes.
                long elapsed = Math.abs(lastSynchronizationTime - System.currentTimeMillis());
                ConfigHolder configHolder = synchronizer.configHolder;
                long defaultInterval = PatchManifest.ONE_DAY_MILLIS;
                Long configuredInterval = configHolder.config.synchronizationInterval;
                // A configured interval takes precedence over the default. For example, an
                // interval of 3,600,000 ms with an elapsed time of 7,200,000 ms makes expired
                // true.
                long interval = configuredInterval != null ? configuredInterval.longValue() : defaultInterval;
                boolean force = true;
                boolean expired = elapsed > interval;
                SdkConfiguration config = synchronizer.configHolder.config;
                String key = synchronizer.secondaryKey.resolveKey();
                SyncStateStore currentStore = (SyncStateStore) synchronizer.syncStore;
                currentStore.load();
                // A key that differs from the stored one always forces a synchronization.
                if (key.equals(currentStore.latestAppVersion)) {
                    force = config.forceSynchronization;
                }
                // With a matching key, forceSynchronization false and the mode already
                // SYNCHRONIZED, nothing runs. With a different key, force stays true, so
                // useLocalData is false and the work always goes to the background thread.
                if (force || synchronizer.syncMode != FeatureConfig.SyncMode.SYNCHRONIZED) {
                    // Without force, synchronize locally when offline or while the last run is recent enough.
                    boolean useLocalData = !force && (!synchronizer.fetcher.isAvailable() || !expired);
                    // The mode is set and listeners are notified before either path runs, so a
                    // later call that sees SYNCHRONIZING skips this whole block.
                    synchronizer.syncMode = FeatureConfig.SyncMode.SYNCHRONIZING;
                    synchronizer.notifyListeners();
                    if (useLocalData) {
                        synchronizer.patchLoader.loadManifest();
                        synchronizer.markSynchronized();
                    } else {
                        new Thread(new PatchSyncRunnable(synchronizer, force)).start();
                    }
                }
            }
        }
        PelnoVikSdk eventModule = this.eventModule;
        SolleVikReporter reporter = new SolleVikReporter();
        ((DefaultEventPipeline) eventModule.pipeline).addEnricher(reporter);
    }
}
