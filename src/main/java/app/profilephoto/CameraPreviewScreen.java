/*
 * View contract that the profile photo presenter uses to show a photo path and to show or hide the
 * preview.
 */
package app.profilephoto;

public interface CameraPreviewScreen {

    void showImage(String path);

    void setVisibility(boolean visible);
}
