package app.result;

/**
 * Contract the result screen uses to watch transformation state, check success and cancel
 * processing.
 */
public interface ResultPhotoViewManager {

    public interface ResultListener {
        void onStateChanged();
    }

    void addListener(ResultListener resultListener);

    void cancelAll();

    boolean isSucceeded();

    void removeListener(ResultListener resultListener);
}
