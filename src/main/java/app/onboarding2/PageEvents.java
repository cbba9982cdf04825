package app.onboarding2;

/**
 * Page events, listened to by {@link PageEventListener}s.
 */
public interface PageEvents {

    /**
     * Implemented by classes interested in page events.
     */
    interface PageEventListener {
        /**
         * Method to override in order to do something when a page is shown.
         *
         * @param page The page index number (zero-based).
         */
        void onPageShown(int page);

        /**
         * Method to override in order to do something when a page is hidden.
         *
         * @param page The page index number (zero-based).
         */
        void onPageHidden(int page);

        /**
         * Method to override in order to do something when pages have changed.
         */
        void onPagesChanged();
    }
}
