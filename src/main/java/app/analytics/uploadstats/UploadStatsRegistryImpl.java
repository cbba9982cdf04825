/*
 * Keeps a SharedPreferences handle and an ordered list of upload-stats listeners. addListener
 * skips a listener that the list already contains, so registering it twice has no effect.
 */
package app.analytics.uploadstats;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UploadStatsRegistryImpl implements UploadStatsRegistry {
    public final SharedPreferences preferences;
    /**
     * Listeners are kept in the order they were first added.
     */
    public final ArrayList<UploadStatsListener> listeners;

    public UploadStatsRegistryImpl(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
        this.listeners = new ArrayList<>();
        // Each counter read falls back to 0 when its key is absent.
        sharedPreferences.getInt("number_of_picture_upload_started_from_the_camera", 0);
        sharedPreferences.getInt("number_of_picture_upload_started_from_the_gallery", 0);
        sharedPreferences.getInt("number_of_picture_upload_started_from_external_share", 0);
        sharedPreferences.getInt("number_of_result_save_picture_clicked", 0);
        sharedPreferences.getInt("number_of_result_share_picture_clicked", 0);
    }

    @Override
    public void addListener(UploadStatsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // contains compares with equals, so a second listener equal to one already stored is not
        // added.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }
}
