/*
 * Holds the action text sent with photo_selection_back_clicked.
 */
package analytics.events;

public enum PhotoSelectionBackActionValue {
    SOFTWARE_BUTTON("software_button"),
    ANDROID_NATIVE_BUTTON("android_native_button");

    public final String actionName;

    private PhotoSelectionBackActionValue(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Each call returns a new two-element array, so changes a caller makes to it do not affect
     * later calls.
     */
    public static final PhotoSelectionBackActionValue[] allValues() {
        return new PhotoSelectionBackActionValue[]{SOFTWARE_BUTTON, ANDROID_NATIVE_BUTTON};
    }
}
