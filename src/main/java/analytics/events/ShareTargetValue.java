/*
 * Holds the lowercase name sent as the action field of custom_share_share_clicked.
 */
package analytics.events;

public enum ShareTargetValue {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram"),
    TIKTOK("tiktok"),
    SNAPCHAT("snapchat"),
    MORE("more");

    public final String shareName;

    private ShareTargetValue(String shareName) {
        this.shareName = shareName;
    }

    /**
     * Returns a new five-element array on each call, in declaration order.
     */
    public static final ShareTargetValue[] allValues() {
        return new ShareTargetValue[]{FACEBOOK, INSTAGRAM, TIKTOK, SNAPCHAT, MORE};
    }
}
