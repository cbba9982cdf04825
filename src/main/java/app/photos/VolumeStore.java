package app.photos;

import android.net.Uri;

import java.util.Map;

/**
 * Holds primary and secondary values and notifies listeners of their changes.
 */
public interface VolumeStore {

    /** The profile photo path. */
    String getProfilePhotoPath();

    void setSdPath(String path);

    void setDefaultVolume(String path);

    /** Copies the file in as the new profile photo and deletes the source. */
    void moveToProfilePhoto(String path);

    /** Copies the file in as the new second photo and deletes the source. */
    void moveToSecondaryPhoto(String path);

    /** Copies the content of the uri in as the new profile photo. */
    void copyToProfilePhoto(Uri uri);

    /** Copies the content of the uri in as the new second photo. */
    void copyToSecondaryPhoto(Uri uri);

    void setPrimaryVolume(String volume);

    /** The second photo path. */
    String getSecondaryPhotoPath();

    void setSecondaryVolume(String volume);

    void addListener(ChangeListener listener);

    void initialize();

    /** Photo path to the time it was last chosen; null when none. */
    Map<String, Long> getPhotoTimestamps();

    void removeListener(ChangeListener listener);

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
