/*
 * Image and loading-indicator operations that the celebrity cell presenter calls.
 */
package app.celebrity.detail;

public interface CelebrityDetailScreen {
    void loadImage(String profilePhotoPath);
    void setLoadingVisible(boolean visible);
}
