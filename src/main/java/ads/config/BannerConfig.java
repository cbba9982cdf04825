/*
 * Keeps its own copy of string key-value pairs, taken once when the object is constructed.
 */
package ads.config;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.util.HashMap;
import java.util.Map;

/**
 * A map of key values.
 */
public class BannerConfig {

    public final Map<String, String> values;

    /**
     * Constructor.
     */
    public BannerConfig(Map<String, String> values) {
        Precondition.checkNotNull(values);

        // A new HashMap is built, so later edits to the caller's map are not seen here.
        this.values = new HashMap<>(values);
    }

}
