// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// Records an impression for each view it is given.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import java.util.WeakHashMap;

public class ImpressionTracker {
    private final WeakHashMap<View, ImpressionInterface> tracked = new WeakHashMap<>();

    public ImpressionTracker(Context context) {
    }

    public void addView(View view, ImpressionInterface impressionInterface) {
        if (tracked.put(view, impressionInterface) == null) {
            impressionInterface.recordImpression(view);
        }
    }

    public void removeView(View view) {
        tracked.remove(view);
    }
}
