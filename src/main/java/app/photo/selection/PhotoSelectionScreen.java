/*
 * Image and border operations that the recent-photo presenter calls on its cell.
 */
package app.photo.selection;

public interface PhotoSelectionScreen {
    void loadImage(String filePath);
    void setBorderVisible(boolean visible);
}
