/*
 * Deprecated type whose constructor only rejects null preferences; it keeps no state.
 */
package onboarding.prefs.legacy;

import android.content.SharedPreferences;

import java.util.Objects;

@Deprecated
public class LegacyPrefs {

    public LegacyPrefs(SharedPreferences preferences) {
        Objects.requireNonNull(preferences, "Object can not be null");
    }

}
