// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// Loads answer on the next turn of the main looper with a plain placeholder video; showing it opens a
// full screen whose action completes the video and grants the reward. With holdLoads set, a load is
// accepted but never answered, as when the network sends no video.
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MoPubRewardedVideos {
    private static Context context;
    private static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = new HashSet<>();
    public static volatile boolean holdLoads;

    public static void initializeRewardedVideo(Activity activity, SdkConfiguration configuration) {
        context = activity.getApplicationContext();
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static boolean loadRewardedVideo(final String adUnitId, Map<String, Object> localExtras) {
        if (!MoPub.isSdkInitialized() || context == null || adUnitId == null || adUnitId.isEmpty()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || holdLoads) {
                return;
            }
            loaded.add(adUnitId);
            listener.onRewardedVideoLoadSuccess(adUnitId);
        });
        return true;
    }

    public static boolean showRewardedVideo(final String adUnitId) {
        if (!loaded.remove(adUnitId)) {
            return false;
        }
        final MoPubRewardedVideoListener shownTo = listener;
        MoPubFullscreenActivity.show(context, new MoPubFullscreenActivity.Ad() {
            private boolean completed;

            @Override
            public String title() {
                return "Rewarded video";
            }

            @Override
            public String actionLabel() {
                return "Watch to the end";
            }

            @Override
            public boolean onAction() {
                if (!completed && shownTo != null) {
                    completed = true;
                    shownTo.onRewardedVideoCompleted(Collections.singleton(adUnitId), MoPubReward.success("reward", 1));
                }
                return true;
            }

            @Override
            public void onClosed() {
                if (shownTo != null) {
                    shownTo.onRewardedVideoClosed(adUnitId);
                }
            }
        });
        if (shownTo != null) {
            shownTo.onRewardedVideoStarted(adUnitId);
        }
        ImpressionsEmitter.send(adUnitId, new ImpressionData(adUnitId, "Rewarded Video"));
        return true;
    }
}
