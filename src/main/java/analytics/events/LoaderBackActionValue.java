/*
 * Holds the action text sent with loader_back_clicked.
 */
package analytics.events;

public enum LoaderBackActionValue {
    SOFTWARE_BUTTON("software_button"),
    ANDROID_NATIVE_BUTTON("android_native_button");

    public final String actionName;

    private LoaderBackActionValue(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Builds a new array of both constants on each call, in declaration order.
     */
    public static final LoaderBackActionValue[] allValues() {
        return new LoaderBackActionValue[]{SOFTWARE_BUTTON, ANDROID_NATIVE_BUTTON};
    }
}
