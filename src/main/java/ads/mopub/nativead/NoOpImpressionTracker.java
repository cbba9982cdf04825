package ads.mopub.nativead;

import android.content.Context;
import android.view.View;

import com.mopub.nativeads.ImpressionInterface;
import com.mopub.nativeads.ImpressionTracker;

/**
 * Class that allow to not get impression tracked by MoPub.
 */
public class NoOpImpressionTracker extends ImpressionTracker {
    public NoOpImpressionTracker(Context context) {
        super(context);
    }


    /**
     * Both overrides skip the superclass, so no view handed to this tracker is ever tracked or
     * released.
     */
    @Override
    public void addView(View view, ImpressionInterface impressionInterface) {
        // NO-OP
    }

    @Override
    public void removeView(View view) {
        // NO-OP
    }

}
