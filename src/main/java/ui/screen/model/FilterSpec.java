/*
 * Holds filter settings in final fields. There are four flags for dev mode, hiding onboarding, and
 * showing on phone or tablet, plus two keys, a local assets path, an app key and a timestamp. The
 * constructor stores each argument as given with no null checks. Because timestamp is a boxed
 * Long, it may be null, and callers unboxing it must check first.
 */
package ui.screen.model;

public class FilterSpec {
    public final String primaryKey;
    public final String secondaryKey;
    public final String localAssetsPath;
    public final String appKey;
    public final Long timestamp;
    public final boolean devMode, hideOnboarding, showOnPhone, showOnTablet;

    public FilterSpec(final boolean devMode,
                      final boolean hideOnboarding,
                      final boolean showOnPhone,
                      final boolean showOnTablet,
                      final String primaryKey,
                      final String secondaryKey,
                      final String localAssetsPath,
                      final String appKey,
                      final Long timestamp) {
        this.devMode = devMode;
        this.hideOnboarding = hideOnboarding;
        this.showOnPhone = showOnPhone;
        this.showOnTablet = showOnTablet;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.localAssetsPath = localAssetsPath;
        this.appKey = appKey;
        this.timestamp = timestamp;
    }
}
