/*
 * Names the two ways to leave the camera screen that trackCameraBackClicked reports.
 */
package analytics.events;

public enum CameraBackAction {
    SOFTWARE_BUTTON,
    ANDROID_NATIVE_BUTTON
}
