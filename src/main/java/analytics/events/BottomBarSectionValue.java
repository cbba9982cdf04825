/*
 * Holds the text sent as the section field for each bottom bar section.
 */
package analytics.events;

public enum BottomBarSectionValue {
    HOME("home"),
    PHOTOS("photos"),
    PRO("pro");

    public final String sectionName;

    private BottomBarSectionValue(String sectionName) {
        this.sectionName = sectionName;
    }
}
