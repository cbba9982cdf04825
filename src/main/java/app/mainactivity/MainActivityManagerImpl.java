/*
 * Holds at most one listener, the one the presenter set most recently; passing null clears it, as
 * onDestroy does.
 */
package app.mainactivity;

import androidx.annotation.Nullable;

public final class MainActivityManagerImpl implements MainActivityManager {

    @Nullable
    public MainActivityManagerListener mainActivityListener;


    @Override
    public void setMainActivityListener(@Nullable MainActivityManagerListener listener) {
        this.mainActivityListener = listener;
    }

}
