/*
 * Manager listener with no behaviour; its constructor takes the presenter and ignores it.
 */
package app.mainactivity;

import androidx.annotation.NonNull;

public final class NoOpManagerListener implements MainActivityManager.MainActivityManagerListener {

    public NoOpManagerListener(@NonNull MainActivityPresenter presenter) {
    }

}
