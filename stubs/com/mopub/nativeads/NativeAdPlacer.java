// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// Where the stand-in's adapters put ads between the content rows. Only a fake source gives ads: with no
// ad server, a real request is never filled.
package com.mopub.nativeads;

import java.util.ArrayList;
import java.util.List;

final class NativeAdPlacer {
    private final MoPubNativeAdPositioning.MoPubClientPositioning positioning;
    private final NativeAdSourceFake source;
    private boolean filled;

    NativeAdPlacer(MoPubNativeAdPositioning.MoPubClientPositioning positioning, NativeAdSourceFake source) {
        this.positioning = positioning;
        this.source = source;
    }

    void load() {
        filled = source != null && positioning != null;
    }

    void clear() {
        filled = false;
    }

    /** Ad rows in the combined list, for a content of contentCount rows; each ad has content after it. */
    List<Integer> adPositions(int contentCount) {
        List<Integer> ads = new ArrayList<>();
        if (!filled) {
            return ads;
        }
        int last = -1;
        for (int position : positioning.fixedPositions) {
            if (position - ads.size() >= contentCount) {
                return ads;
            }
            ads.add(position);
            last = position;
        }
        int interval = positioning.repeatInterval;
        if (interval > 1) {
            for (int position = last + interval; position - ads.size() < contentCount; position += interval) {
                ads.add(position);
            }
        }
        return ads;
    }

    static int contentPosition(List<Integer> ads, int position) {
        int before = 0;
        for (int ad : ads) {
            if (ad < position) {
                before++;
            }
        }
        return position - before;
    }
}
