/*
 * Lists the four states a file id can have in the manager.
 */
package app.files;

public enum FileStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    DELETING_LOCAL
}
