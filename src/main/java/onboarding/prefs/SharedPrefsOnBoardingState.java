/*
 * Keeps an in-memory copy of whether onboarding is complete, read from SharedPreferences at most
 * once per instance.
 */
package onboarding.prefs;

import android.content.SharedPreferences;

import java.util.Objects;

public class SharedPrefsOnBoardingState implements OnBoardingState {

    private static final String KEY_ON_BOARDING_COMPLETE = "key.key_on_boarding_complete";

    public final SharedPreferences preferences;

    public boolean onBoardingComplete = false;
    public boolean loaded = false;

    public SharedPrefsOnBoardingState(SharedPreferences preferences) {
        this.preferences = Objects.requireNonNull(preferences, "Object can not be null");
    }

    /**
     * Later calls return at once, so a value written to the preferences after the first load is
     * not picked up, and until load runs the flag stays false.
     */
    public final void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // The field's current value is the fallback when the key is absent; on a first load that
        // value is false.
        onBoardingComplete = preferences.getBoolean(KEY_ON_BOARDING_COMPLETE, onBoardingComplete);
    }

}
