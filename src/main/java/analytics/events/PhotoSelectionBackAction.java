/*
 * Names the two ways to leave photo selection, as reported by trackPhotoSelectionBackClicked.
 */
package analytics.events;

public enum PhotoSelectionBackAction {
    SOFTWARE_BUTTON,
    ANDROID_NATIVE_BUTTON
}
