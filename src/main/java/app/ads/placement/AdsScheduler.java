package app.ads.placement;

/**
 * Schedule ads to display
 */
public interface AdsScheduler {

    /**
     * Delegates are asked in the order they were added. The first to return true shows the ad, and
     * the rest are skipped for that request.
     */
    public interface Delegate {
        /**
         * Called when an ad may be displayed. The first delegate that returns true displays the ad.
         *
         * @return true if this delegate displays an ad.
         * @see #onAdsReady()
         */
        boolean requestAd();

        /**
         * Called once the ads manager is initialized.
         *
         * @see #requestAd()
         */
        void onAdsReady();
    }

    /**
     * Add a delegate, unless it was already added. If multiple delegates are ready to display
     * an ad, only the first one added displays it.
     *
     * @param delegate this delegate will be asked to display ads.
     */
    void addDelegate(final Delegate delegate);

    /**
     * Remove this delegate to stop asking it to display ads.
     *
     * @param delegate this delegate to remove
     */
    void removeDelegate(final Delegate delegate);

    /**
     * If possible give back the hand to delegates to show up their ads.
     */
    void onResume();

    /**
     * If possible give back the hand to delegates to show up their ads.
     */
    void onStart();

    /**
     * Notify the delegates once the ads manager is initialized.
     */
    void initialize();

    /**
     * Ask the delegates to show an ad now, unless the full version is owned or the last request
     * is too recent.
     *
     * @return true if a delegate showed an ad.
     */
    boolean requestAdIfReady();
}
