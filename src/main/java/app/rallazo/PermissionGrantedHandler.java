/*
 * Resumes a FileImageSaver save that was waiting on storage permission.
 */
package app.rallazo;

import app.permission.storage.StoragePermission;

public final class PermissionGrantedHandler implements StoragePermission.PermissionListener {
    private final FileImageSaver fileSaver;

    public PermissionGrantedHandler(FileImageSaver fileSaver) {
        this.fileSaver = fileSaver;
    }

    @Override
    public void onPermissionChanged() {
        // It fires on any permission change and does not check the grant itself, so it acts only
        // while a save is still waiting.
        if (fileSaver.saving && fileSaver.pendingFile != null) {
            fileSaver.callback.post(new SaveThenFinishTask(fileSaver, fileSaver.pendingFile));
        }
    }
}
