package ui.screen.model;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Starts a login with a provider name and an error callback, and registers a result callback; the
 * Activity passed to startLogin may be null.
 */
public interface LoginListener {

    interface Result {
        void execute();
    }

    interface Error {
        void execute();
    }

    void startLogin(@Nullable final Activity activity, final String selectedProviderName, final Error jsError);

    void onResult(final Result result);
}
