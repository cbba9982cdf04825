/*
 * Holds the action text sent for category details back presses; the strings match the other
 * back-action enums.
 */
package analytics.events;

public enum CategoryDetailsBackActionValue {
    SOFTWARE_BUTTON("software_button"),
    ANDROID_NATIVE_BUTTON("android_native_button");

    public final String actionName;

    private CategoryDetailsBackActionValue(String actionName) {
        this.actionName = actionName;
    }
}
