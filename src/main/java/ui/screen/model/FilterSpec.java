package ui.screen.model;

/**
 * Holds screen filter values exactly as given, with no null checks. timestamp is a boxed Long, so
 * it may be null.
 */
public class FilterSpec {
    public final String screenName;
    public final String screenTitle;
    public final String platform;
    public final String version;
    public final Long timestamp;
    public final boolean enabled, showOnMobile, showOnPhone, showOnTablet;

    public FilterSpec(final boolean enabled,
                      final boolean showOnMobile,
                      final boolean showOnPhone,
                      final boolean showOnTablet,
                      final String screenName,
                      final String screenTitle,
                      final String platform,
                      final String version,
                      final Long timestamp) {
        this.enabled = enabled;
        this.showOnMobile = showOnMobile;
        this.showOnPhone = showOnPhone;
        this.showOnTablet = showOnTablet;
        this.screenName = screenName;
        this.screenTitle = screenTitle;
        this.platform = platform;
        this.version = version;
        this.timestamp = timestamp;
    }
}
