/*
 * Static entry point that reports whether the service locator has an instance and hands out
 * helpers built from services the locator supplies. The finish checker and the refresh registry
 * are each created on the first request and cached in public static fields, so later calls return
 * that same object until someone assigns the field. The synchronization getter returns the same
 * registry as the screen store getter. createRequest reads the resolved secondary key and the
 * current sync snapshot into a new settings object on every call.
 */
package com.ralvalor.android.sdk.dynamic_screen.main;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.keys.SecondaryKeyResolver;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.patch.manifest.layout.ManifestEntry;
import app.patch.manifest.layout.ManifestLayoutInfo;
import app.patch.manifest.layout.ManifestWrapper;
import app.onboarding.OnboardingListener;
import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;
import app.syncstore.SyncStateStore;
import ui.screen.model.Settings;
import ui.screen.model.ScreenException;
import ui.screen.model.Refreshable;
import ui.screen.model.RefreshRegistry;
import app.navigation.finish.FeatureFinishChecker;
import app.navigation.finish.FinishAction;
import app.navigation.ScreenNavigator;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Entry point of the SDK.
 */
public final class SolleVik {

    /**
     * Duration of one day.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    @Nullable
    public static ScreenNavigator manifestStore;

    @Nullable
    public static Refreshable screenStore;

    @Nullable
    public static FinishAction screenLoader;

    /**
     * Indicate if the SDK is initialized or not.
     *
     * @return true if initialized, false otherwise
     */
    @Keep
    public static boolean isInitialized() {
        // True once the locator holds an instance; the getters below depend on the locator and are
        // meant to run after that point.
        return ServiceLocator.instance != null;
    }

    /**
     * Get the screen loader.
     */
    @NonNull
    public static FinishAction getScreenLoader() {
        // Built on the first call from the locator's patch manager and onboarding manager, then
        // cached. Assigning the public field directly changes what later calls return.
        if (screenLoader == null) {
            FeatureConfig patchManager = ServiceLocator.getPatchManager();
            OnboardingListener onboardingListener = ServiceLocator.getOnBoardingManager();
            screenLoader = new FeatureFinishChecker(patchManager, onboardingListener);
        }
        return screenLoader;
    }

    /**
     * Needs the manifest wrapper's content to be a PatchManifest whose store is a SyncStateStore,
     * and the snapshot to be a Basic entry; otherwise a cast throws ClassCastException before any
     * checks run.
     */
    @NonNull
    public static Settings createRequest() {

        ManifestWrapper manifestWrapper = ServiceLocator.getManifestWrapper();
        ManifestLayoutInfo manifest = manifestWrapper.getManifest();
        SecondaryKeyResolver secondaryKeyResolver = ServiceLocator.getSecondaryKeyResolver();
        ManifestEntry manifest2 = ((SyncStateStore) ((PatchManifest) manifestWrapper.content).syncStore).getSnapshot();
        String key = secondaryKeyResolver.resolveKey();
        ManifestEntry.Basic entry = (ManifestEntry.Basic) manifest2;
        int index = entry.index;
        String patchId = entry.patchId;
        String patchesId = entry.patchesId;
        String qualifierSmallestWidth = entry.qualifierSmallestWidth;
        String qualifierLanguage = entry.qualifierLanguage;
        String qualifierDensity = entry.qualifierDensity;
        String layoutName = entry.layoutName;
        String name = entry.name;
        // The debug text comes from the manifest fetched above, while every other settings field
        // comes from the sync snapshot. The concatenation is never null, so the null checks below
        // can only fail on the key.
        String debugDescription = "currentPatchManifest: " + manifest.toDebugString();
        Objects.requireNonNull(key, "Object can not be null");
        Objects.requireNonNull(debugDescription, "Object can not be null");
        // Index -1 marks an un-versioned screen and is accepted. Anything lower, such as -2,
        // throws before a settings object is built.
        if (index < -1) {
            throw new IllegalStateException("Patch index should be >= -1. -1 is for un-versioned screens. patchIndex:"
                    + index);
        }
        return new Settings.DefaultSettings(
                key,
                index,
                patchId,
                patchesId,
                qualifierSmallestWidth,
                qualifierLanguage,
                qualifierDensity,
                layoutName,
                name,
                debugDescription);
    }

    /**
     * Get the screen store.
     */
    @NonNull
    public static Refreshable getScreenStore() {
        // Created on the first call around the locator's patch manager and then cached, so the
        // screen store and the synchronization manager always share one registry.
        if (screenStore == null) {
            FeatureConfig patchManager = ServiceLocator.getPatchManager();
            screenStore = new RefreshRegistry(patchManager);
        }
        return screenStore;
    }

    /**
     * The sync status that the app reads; the same store as {@link #getScreenStore()}.
     */
    @NonNull
    public static Refreshable getSynchronizationManager() {
        return getScreenStore();
    }

    /**
     * Callback with a single method that receives an exception, which may be null.
     */
    public interface ResultListener {
        void onResult(@Nullable ScreenException exception);
    }
}
