/*
 * Lists the share destinations offered to trackCustomShareClicked.
 */
package analytics.events;

public enum ShareTarget {
    FACEBOOK,
    INSTAGRAM,
    TIKTOK,
    SNAPCHAT,
    MORE
}
