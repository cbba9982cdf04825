/*
 * Names the two ways to leave category details that trackCategoryDetailsBackClicked reports.
 */
package analytics.events;

public enum CategoryDetailsBackAction {
    SOFTWARE_BUTTON,
    ANDROID_NATIVE_BUTTON
}
