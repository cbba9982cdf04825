/*
 * Contract for starting AdsKit with the application, asking whether it is initialized, and
 * registering or removing init listeners.
 */
package ads;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface AdsManager {
    void removeListener(@NotNull InitListener listener);

    void addListener(@NotNull InitListener listener);

    /**
     * Initialize AdsKit.
     */
    void init(@NotNull Application application);

    boolean isInitialized();

    interface InitListener {
        void onInitialized();
    }
}
