// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
package com.mopub.nativeads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoPubNativeAdPositioning {

    public static class MoPubClientPositioning {
        final List<Integer> fixedPositions = new ArrayList<>();
        int repeatInterval;

        public MoPubClientPositioning addFixedPosition(int position) {
            if (position >= 0 && !fixedPositions.contains(position)) {
                fixedPositions.add(position);
                Collections.sort(fixedPositions);
            }
            return this;
        }

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            repeatInterval = interval;
            return this;
        }
    }
}
