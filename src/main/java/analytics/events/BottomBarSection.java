/*
 * Lists the bottom bar sections whose taps trackBottomBarSectionClicked reports.
 */
package analytics.events;

public enum BottomBarSection {
    HOME,
    PHOTOS,
    PRO
}
