package app.loader;

/**
 * Something with a one-shot initialization whose progress is exposed as a status and observed
 * through listeners.
 */
public interface Initializable {

    /**
     * The different loading statuses.
     */
    enum LoadStatus {
        /**
         * Initialize has not been called yet.
         */
        IDLE,
        /**
         * Initialize has been called but not finished yet.
         */
        INITIALIZING,
        /**
         * Initialize has been called and is now finished.
         */
        INITIALIZED;

        LoadStatus() {
        }
    }

    /**
     * Called after the status has changed; read the new value through getStatus.
     */
    interface StatusListener {
        void onStatusChanged();
    }

    /**
     * @return a representation of the initializable current loading status, to know what is currently running and if it was finished or not
     */
    LoadStatus getStatus();

    /**
     * Call to initialize the initializable.
     */
    void initialize();

    void removeListener(StatusListener listener);

    void addListener(StatusListener listener);
}
