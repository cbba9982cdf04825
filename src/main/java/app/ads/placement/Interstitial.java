package app.ads.placement;

/**
 * A single ad placement. Callback fires both when showing fails and after a status-1002 event, so
 * one handler covers both paths.
 */
public interface Interstitial {

    /**
     * Callback for when the event of an interstitial happens.
     */
    public interface Callback {

        /**
         * Called if the interstitial was not shown or after an interstitial event of status 1002.
         */
        void onInterstitialEvent();
    }

    /**
     * Load the interstitial.
     */
    void load();

    /**
     * Show the interstitial.
     *
     * @return true iff the interstitial has been shown.
     */
    boolean showInterstitial();

    /**
     * Destroy the interstitial.
     */
    void destroy();
}
