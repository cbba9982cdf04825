/*
 * Persists the state of the last synchronization in SharedPreferences and exposes it as a
 * ManifestEntry snapshot. Fields start at defaults of -1 for numbers and null for strings. load
 * copies stored values over those defaults once per instance. save writes all ten fields back with
 * apply, which is asynchronous, and a null string field removes its key. getSnapshot calls load
 * itself, but changing fields and calling save without an earlier load overwrites stored values
 * with the defaults.
 */
package app.syncstore;

import android.content.SharedPreferences;

import app.patch.manifest.layout.ManifestEntry;

import java.util.Objects;

public class SyncStateStore implements SyncStore
{
    public final SharedPreferences prefs;

    /**
     * -1 means no synchronization recorded. It also serves as the getLong default, so a missing
     * key keeps -1.
     */
    public long latestSyncTimestamp = -1;
    public String latestAppVersion = null;
    /**
     * -1 means no patch index stored, following the same default rule as the timestamp.
     */
    public int latestPatchIndex = -1;
    public String latestPatchId = null;
    public String latestPatchesId = null;

    public String latestSmallestWidth = null;
    public String latestLanguage = null;
    public String latestDensity = null;

    public String latestAbTestId = null;
    public String latestAbTestVariation = null;

    /**
     * Set to true before any read, so load runs at most once per instance, even if a read throws.
     */
    public boolean loaded;

    public SyncStateStore(SharedPreferences prefs)
    {
        Objects.requireNonNull(prefs, "Object can not be null");

        this.prefs = prefs;
        this.loaded = false;
    }

    /**
     * The snapshot leaves out the sync timestamp and app version; only the patch, qualifier and
     * ab-test fields go into ManifestEntry.Basic.
     */
    public ManifestEntry getSnapshot()
    {
        // Ensure object is loaded
        load();

        // Uses the basic data object
        return new ManifestEntry.Basic(
            latestPatchIndex,
            latestPatchId,
            latestPatchesId,
            latestSmallestWidth,
            latestLanguage,
            latestDensity,
            latestAbTestId,
            latestAbTestVariation
        );
    }

    /** Loads the object data from storage. */
    public final void load()
    {
        if (loaded)
        {
            // Does not load if already loaded
            return;
        }
        // Marking the store loaded up front means a later load never re-reads prefs, so changes
        // made by other writers are not picked up.
        loaded = true;

        // Loads from storage
        latestSyncTimestamp = prefs.getLong("key.key_latest_synchronization_triggered_timestamp", latestSyncTimestamp);
        latestAppVersion = prefs.getString("key.key_latest_succeeded_synchronization_application_version", latestAppVersion);
        latestPatchIndex = prefs.getInt("key.key_latest_succeeded_synchronization_patch_index", latestPatchIndex);
        latestPatchId = prefs.getString("key.key_latest_succeeded_synchronization_patch_id", latestPatchId);
        latestPatchesId = prefs.getString("key.key_latest_succeeded_synchronization_patches_id", latestPatchesId);
        latestSmallestWidth = prefs.getString("key.key_latest_succeeded_synchronization_qualifier_smallest_width", latestSmallestWidth);
        latestLanguage = prefs.getString("key.key_latest_succeeded_synchronization_qualifier_language", latestLanguage);
        latestDensity = prefs.getString("key.key_latest_succeeded_synchronization_qualifier_density", latestDensity);
        latestAbTestId = prefs.getString("key.key_latest_succeeded_synchronization_ab_test_id", latestAbTestId);
        latestAbTestVariation = prefs.getString("key.key_latest_succeeded_synchronization_ab_test_variation", latestAbTestVariation);
    }

    /** Saves the object data into storage. */
    public final void save()
    {
        // Updates info into shared preferences
        prefs.edit()
            .putLong("key.key_latest_synchronization_triggered_timestamp", latestSyncTimestamp)
            .putString("key.key_latest_succeeded_synchronization_application_version", latestAppVersion)
            .putInt("key.key_latest_succeeded_synchronization_patch_index", latestPatchIndex)
            .putString("key.key_latest_succeeded_synchronization_patch_id", latestPatchId)
            .putString("key.key_latest_succeeded_synchronization_patches_id", latestPatchesId)
            .putString("key.key_latest_succeeded_synchronization_qualifier_smallest_width", latestSmallestWidth)
            .putString("key.key_latest_succeeded_synchronization_qualifier_language", latestLanguage)
            .putString("key.key_latest_succeeded_synchronization_qualifier_density", latestDensity)
            .putString("key.key_latest_succeeded_synchronization_ab_test_id", latestAbTestId)
            .putString("key.key_latest_succeeded_synchronization_ab_test_variation", latestAbTestVariation)
            .apply();
    }
}
