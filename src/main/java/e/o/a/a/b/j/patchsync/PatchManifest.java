/*
 * Holds the collaborators and shared state for patch synchronization: the current SyncMode, the
 * list of SyncListeners, and the loaders, stores and network helpers a PatchSyncRunnable reads.
 * markSynchronized and notifyListeners do their work only on the ThreadChecker's thread; called
 * from elsewhere, each posts itself to that checker's handler and returns at once, so the state
 * change and listener calls happen later. getLayoutName reloads the patch manifest and reads the
 * saved layout name, returning null when no patch is loaded.
 */
package e.o.a.a.b.j.patchsync;

import app.abtest.AbTestApi;
import app.sollevik.model.ScreenHolder;
import app.sollevik.stub.Stub;
import app.keys.SecondaryKeyResolver;
import app.network.Fetcher;
import app.patch.PatchLoader;
import app.patch.manifest.layout.ManifestEntry;
import app.patch.manifest.layout.ManifestLayoutInfo;
import app.syncstore.SyncStateStore;
import app.syncstore.SyncStore;
import app.threading.ThreadChecker;
import app.suite.screens.lib.sdk.api.SdkConfiguration;
import app.suite.screens.lib.sdk.internal.config.ConfigHolder;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PatchManifest implements FeatureConfig {
    public static long ONE_DAY_MILLIS = SolleVik.ONE_DAY_MILLIS;
    public final AbTestApi abTestApi;
    public final List<SyncListener> listeners = new ArrayList<>();
    public final PatchLoader patchLoader;
    /**
     * Starts IDLE; within this code only markSynchronized changes it, to SYNCHRONIZED.
     */
    public SyncMode syncMode = SyncMode.IDLE;
    public final Fetcher fetcher;
    public final ManifestLayoutInfo layoutInfo;
    public final SecondaryKeyResolver secondaryKey;
    public final OnboardingHook onboardingHook;
    public final Stub stub;
    public final SyncStore syncStore;
    public final ThreadChecker threadChecker;
    public final ScreenHolder screenHolder;
    // No synchronization settings are configured: the default interval applies, unforced.
    public final ConfigHolder configHolder = new ConfigHolder(new SdkConfiguration(null, false));

    public PatchManifest(
            SecondaryKeyResolver secondaryKey,
            ScreenHolder screenHolder,
            ManifestLayoutInfo layoutInfo,
            ThreadChecker threadChecker,
            Fetcher fetcher,
            AbTestApi abTestApi,
            SyncStore syncStore,
            PatchLoader patchLoader,
            Stub stub,
            OnboardingHook onboardingHook) {
        // Five arguments are required; layoutInfo, abTestApi, syncStore, patchLoader and
        // onboardingHook are stored even when null.
        Objects.requireNonNull(secondaryKey, "Object can not be null");
        Objects.requireNonNull(screenHolder, "Object can not be null");
        Objects.requireNonNull(threadChecker, "Object can not be null");
        Objects.requireNonNull(fetcher, "Object can not be null");
        Objects.requireNonNull(stub, "Object can not be null");
        this.secondaryKey = secondaryKey;
        this.screenHolder = screenHolder;
        this.layoutInfo = layoutInfo;
        this.threadChecker = threadChecker;
        this.fetcher = fetcher;
        this.abTestApi = abTestApi;
        this.syncStore = syncStore;
        this.patchLoader = patchLoader;
        this.stub = stub;
        this.onboardingHook = onboardingHook;
    }

    public final void notifyListeners() {
        // Listeners are only called on the checker's thread
        if (!this.threadChecker.isCurrentThread()) {
            ThreadChecker threadChecker = this.threadChecker;
            Runnable retry = new Runnable() {
                @Override
                public void run() {
                    PatchManifest.this.notifyListeners();
                }
            };
            // The same method is run again from the handler's queue, where the thread check is
            // repeated.
            threadChecker.handler.post(retry);
            return;
        }
        for (SyncListener onSync : this.listeners) {
            onSync.onSync();
        }
    }

    public final void markSynchronized() {
        if (!this.threadChecker.isCurrentThread()) {
            ThreadChecker threadChecker = this.threadChecker;
            Runnable retry = new Runnable() {
                @Override
                public void run() {
                    PatchManifest.this.markSynchronized();
                }
            };
            threadChecker.handler.post(retry);
            return;
        }
        // The mode is set before notifying, so listeners observe SYNCHRONIZED; this call is
        // already on the checker's thread and runs the listeners directly.
        this.syncMode = SyncMode.SYNCHRONIZED;
        notifyListeners();
    }

    public final String getLayoutName() {
        // The manifest is loaded on every call before patch is checked; a null patch afterwards
        // means no patch and gives null.
        this.patchLoader.loadManifest();
        if (this.patchLoader.patch == null) {
            return null;
        }
        // The name comes from the sync store's snapshot, not from the loaded patch itself.
        return ((ManifestEntry.Basic) ((SyncStateStore) this.syncStore).getSnapshot()).layoutName;
    }

    public static interface OnboardingHook {

    }

}
