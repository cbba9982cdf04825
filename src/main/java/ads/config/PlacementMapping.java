/*
 * Maps placement names in both directions between a meta side and a mediation side, with a
 * priority kept alongside. The reverse map is built once in the constructor, and each getter
 * throws IllegalArgumentException when its key has no entry.
 */
package ads.config;

import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import java.util.HashMap;
import java.util.Map;

public class PlacementMapping {
    public final int priority;
    public final Map<String, String> metaToMediation;
    public final Map<String, String> mediationToMeta;

    public PlacementMapping(int priority, Map<String, String> metaToMediation) {
        Precondition.checkNotNull(metaToMediation);

        this.priority = priority;
        // Stored by reference, so later edits to the given map change forward lookups but not the
        // reverse map built below.
        this.metaToMediation = metaToMediation;
        this.mediationToMeta = new HashMap<>();
        for (final Map.Entry<String, String> metaMappings : metaToMediation.entrySet()) {
            final String meta = metaMappings.getKey();
            final String mediation = metaMappings.getValue();
            // If two meta placements share one mediation value, only the meta name the given map
            // iterates last is kept.
            mediationToMeta.put(mediation, meta);
        }
    }

    public String getMediationPlacement(String metaPlacement) {
        String mediationPlacement = this.metaToMediation.get(metaPlacement);
        if (mediationPlacement == null) {
            throw new IllegalArgumentException("No mediation placement for meta placement: " + metaPlacement);
        }
        return mediationPlacement;
    }

    public String getMetaPlacement(String mediationPlacement) {
        String metaPlacement = this.mediationToMeta.get(mediationPlacement);
        if (metaPlacement == null) {
            throw new IllegalArgumentException("No meta placement for mediation placement: " + mediationPlacement);
        }
        return metaPlacement;
    }
}
