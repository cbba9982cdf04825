/*
 * Declares downloading files by id, looking up each file's local path and status, and listeners
 * that are told about successful and failed downloads.
 */
package app.files;

public interface FileManager {
    void download(String fileId);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    String getFilePath(String fileId);

    FileStatus getStatus(String fileId);

    interface Listener {
        void onDownloaded(String fileId);

        void onError(String fileId, Throwable throwable);
    }
}
