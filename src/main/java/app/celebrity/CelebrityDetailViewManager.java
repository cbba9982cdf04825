/*
 * Holds whether the celebrity detail is running. start and stop change that state, and each
 * registered StateListener is told of the change.
 */
package app.celebrity;

public interface CelebrityDetailViewManager {

    public interface StateListener {
        void onStateChanged();
    }

    void addListener(StateListener stateListener);

    boolean isRunning();

    void removeListener(StateListener stateListener);

    void start();

    void stop();
}
