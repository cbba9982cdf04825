package app.ads2;

/**
 * Display operations the banner presenter calls: opening a link and two separate visibility
 * switches.
 */
public interface AdsBannerScreen {
    void openUrl(String url);

    void setAdVisibleFlag(boolean adVisible);

    void setVisibility(boolean visible);
}
