/*
 * Names the two ways to leave the loader screen, as reported by trackLoaderBackClicked.
 */
package analytics.events;

public enum LoaderBackAction {
    SOFTWARE_BUTTON,
    ANDROID_NATIVE_BUTTON
}
