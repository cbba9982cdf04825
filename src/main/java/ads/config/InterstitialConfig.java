/*
 * Pairs a delay in seconds, which InterstitialController converts to milliseconds, with string
 * key-value pairs.
 */
package ads.config;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.util.HashMap;
import java.util.Map;

public class InterstitialConfig {
    public final int delaySeconds;
    public final Map<String, String> values;


    public InterstitialConfig(int delaySeconds, Map<String, String> values) {
        Precondition.checkNotNull(values);

        this.delaySeconds = delaySeconds;
        // The map is kept by reference, while getValues returns a fresh copy on each call.
        this.values = values;
    }

    public Map<String, String> getValues() {
        return new HashMap<>(values);
    }
}
