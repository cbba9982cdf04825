package app.photos;

import android.net.Uri;

import java.util.Map;

/**
 * Holds primary and secondary values and notifies listeners of their changes.
 */
public interface VolumeStore {

    void setPrimaryUri(Uri uri);

    void setPrimaryVolume(String volume);

    String getPrimaryVolume();

    void setSecondaryVolume(String volume);

    void addVolume(String volume);

    String getSecondaryVolume();

    void removeVolume(String volume);

    void addListener(ChangeListener listener);

    void selectVolume(String volume);

    void initialize();

    void deselectVolume(String volume);

    Map<String, Long> getVolumeSizes();

    void removeListener(ChangeListener listener);

    void setSecondaryUri(Uri uri);

    enum ChangeType {
        PRIMARY_CHANGED,
        SECONDARY_CHANGED
    }

    /**
     * Listeners get which value changed and the volume path involved; register with addListener,
     * unregister with removeListener.
     */
    interface ChangeListener {

        void onChanged(ChangeType changeType, String volumePath);
    }
}
