/*
 * Keeps two photo-path slots in SharedPreferences, a profile one and a secondary one, plus a map
 * from each path set to the Clock time it was set. initialize loads all three once. After that,
 * every setter, mover or copier updates its slot, stamps the new path, and passes the change type
 * and the slot's previous path to each listener. It then rewrites the stored timestamp map.
 */
package app.photos

import android.content.SharedPreferences
import android.net.Uri
import app.clock.Clock
import app.image.di.UriFilter
import org.json.JSONObject
import java.io.File
import java.util.UUID

class PhotoPathStore(
        val fileCopyManager: UriFilter,
        val filesDir: File,
        val sharedPreferences: SharedPreferences,
        val timeManager: Clock
) : VolumeStore {

    private var profilePhotoPath: String? = null
    private var secondaryPhotoPath: String? = null
    /**
     * Makes sure preferences are read only once; until then, getters see null and an empty map
     * unless a setter has filled them.
     */
    private var initialized: Boolean = false

    private val listeners = ArrayList<VolumeStore.ChangeListener>()

    /**
     * Maps a path to the time it last became a slot value; setting a path again overwrites its
     * time, and no entry is ever removed.
     */
    private val timestamps = HashMap<String, Long>()

    override fun initialize() {
        if (!initialized) {
            val history = sharedPreferences.getString(PHOTO_PATH_TO_TIMESTAMP_KEY, null)

            if (history != null) {
                val json = JSONObject(history)
                // Each key is a path, and its value is read back as the Long written by
                // notifyPhotoChanged.
                for (key in json.keys()) {
                    timestamps[key] = json[key] as Long
                }
            }

            profilePhotoPath = sharedPreferences.getString(PROFILE_PHOTO_PATH_KEY, null)
            secondaryPhotoPath = sharedPreferences.getString(SECONDARY_PHOTO_PATH_KEY, null)

            initialized = true
        }
    }

    override fun getProfilePhotoPath(): String? = profilePhotoPath

    override fun getSecondaryPhotoPath(): String? = secondaryPhotoPath

    /**
     * Returns null in place of an empty map; otherwise it returns the live internal map, so
     * callers see later updates.
     */
    override fun getPhotoTimestamps(): Map<String, Long>? = if (timestamps.isEmpty()) null else timestamps

    override fun moveToProfilePhoto(contentPath: String) {
        val oldPath = profilePhotoPath

        // The source is copied to a fresh UUID-named file and deleted only once that copy exists,
        // so a failed copy leaves the original file and the slot unchanged.
        val source = File(contentPath)
        val copy = copyToNewFile(source)
        if (!File(copy).exists()) return
        source.delete()

        storeProfilePhotoPath(copy)

        notifyPhotoChanged(copy, VolumeStore.ChangeType.PRIMARY_CHANGED, oldPath)
    }

    // The content behind the Uri is copied into the app files
    override fun copyToSecondaryPhoto(uri: Uri) {
        val oldPath = secondaryPhotoPath

        val newPath = File(filesDir, newPhotoFilePath()).absolutePath
        // If matches returns false, nothing is stored and no one is notified.
        if (!fileCopyManager.matches(uri, newPath)) return
        storeSecondaryPhotoPath(newPath)

        notifyPhotoChanged(newPath, VolumeStore.ChangeType.SECONDARY_CHANGED, oldPath)
    }

    /**
     * Stores the string as given, with no copy and no existence check; setDefaultVolume,
     * setPrimaryVolume and setSecondaryVolume below do the same.
     */
    override fun setSdPath(partialResultContent: String) {
        val oldPath = secondaryPhotoPath
        storeSecondaryPhotoPath(partialResultContent)

        notifyPhotoChanged(partialResultContent, VolumeStore.ChangeType.SECONDARY_CHANGED, oldPath)
    }

    override fun moveToSecondaryPhoto(selectedFilePath: String) {
        val oldPath = secondaryPhotoPath

        val oldFile = File(selectedFilePath)
        val newPath = copyToNewFile(oldFile)
        if (!File(newPath).exists()) return
        oldFile.delete()
        storeSecondaryPhotoPath(newPath)

        notifyPhotoChanged(newPath, VolumeStore.ChangeType.SECONDARY_CHANGED, oldPath)
    }

    override fun setDefaultVolume(content: String) {
        val oldPath = profilePhotoPath
        storeProfilePhotoPath(content)

        notifyPhotoChanged(content, VolumeStore.ChangeType.PRIMARY_CHANGED, oldPath)
    }

    override fun setPrimaryVolume(category: String) {
        val oldPath = profilePhotoPath
        storeProfilePhotoPath(category)

        notifyPhotoChanged(category, VolumeStore.ChangeType.PRIMARY_CHANGED, oldPath)
    }

    override fun setSecondaryVolume(s1: String) {
        val oldPath = secondaryPhotoPath
        storeSecondaryPhotoPath(s1)

        notifyPhotoChanged(s1, VolumeStore.ChangeType.SECONDARY_CHANGED, oldPath)
    }

    override fun copyToProfilePhoto(file: Uri) {
        val oldPath = profilePhotoPath

        val newPath = File(filesDir, newPhotoFilePath()).absolutePath

        if (!fileCopyManager.matches(file, newPath)) return
        storeProfilePhotoPath(newPath)

        notifyPhotoChanged(newPath, VolumeStore.ChangeType.PRIMARY_CHANGED, oldPath)
    }

    override fun addListener(listener: VolumeStore.ChangeListener) {
        // A repeated add is ignored, so each listener is called once per change; removing an
        // absent listener does nothing.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: VolumeStore.ChangeListener) {
        listeners.remove(listener)
    }

    private fun storeProfilePhotoPath(newPath: String) {
        // Preferences are written only when the path differs, but notifyPhotoChanged still runs.
        // For example, setting "a" twice writes once but notifies twice, the second time with old
        // path "a".
        if (newPath != profilePhotoPath) {
            profilePhotoPath = newPath
            sharedPreferences
                    .edit()
                    .putString(PROFILE_PHOTO_PATH_KEY, profilePhotoPath)
                    .apply()
        }
    }

    private fun storeSecondaryPhotoPath(newPath: String) {
        if (newPath != secondaryPhotoPath) {
            secondaryPhotoPath = newPath
            sharedPreferences
                    .edit()
                    .putString(SECONDARY_PHOTO_PATH_KEY, secondaryPhotoPath)
                    .apply()
        }
    }

    private fun copyToNewFile(source: File): String {
        val target = File(filesDir, newPhotoFilePath())
        // The result of matches is dropped; callers check instead whether the target file exists.
        fileCopyManager.matches(Uri.fromFile(source), target.absolutePath)
        return target.absolutePath
    }

    private fun newPhotoFilePath(): String {
        return "${UUID.randomUUID()}.jpg"
    }

    /**
     * The third parameter holds the slot's previous value for either change type, not only the
     * secondary slot.
     */
    private fun notifyPhotoChanged(resultThumbnailContent: String, volumeChangeType: VolumeStore.ChangeType, secondaryPhotoPath: String?) {
        val now = timeManager.now()
        timestamps[resultThumbnailContent] = now

        listeners.forEach {
            it.onChanged(volumeChangeType, secondaryPhotoPath)
        }

        // The whole map is serialized each time, so the stored JSON matches timestamps after every
        // change.
        val json = JSONObject(timestamps)
        sharedPreferences
                .edit()
                .putString(PHOTO_PATH_TO_TIMESTAMP_KEY, json.toString())
                .apply()
    }

    /**
     * Preference keys for the two slots and the timestamp JSON; renaming them leaves saved values
     * unread.
     */
    companion object {
        private val PROFILE_PHOTO_PATH_KEY = "last_profile_photo_path"
        private val SECONDARY_PHOTO_PATH_KEY = "last_secondary_photo_path"
        private val PHOTO_PATH_TO_TIMESTAMP_KEY = "recent_photo_path_to_selection_timestamp"
    }
}
