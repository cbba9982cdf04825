package ads.mopub.rewardedvideo;

import android.os.Handler;
import android.util.Log;

import app.lifecycle.ActivityLifecycleDispatcher;
import ads.config.PlacementMapping;

import com.ralvalor.sdk.adskit.AdsKitWrapper;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEvent;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerAdMediation;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoEventLayerSdk;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Manager in charge of loading and showing rewarded video ads through a {@link AdsKitWrapper.RewardedVideoManagerWrapper}.
 */
public class RewardedVideoManager implements RewardedVideoApi {

    /**
     * A load record older than this, 60 000 ms, counts as stale; the next load reports it as timed
     * out and may start again.
     */
    public static final long LOAD_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);

    public final List<RewardedVideoListener> listeners;
    public final Thread mainThread;
    public final Handler mainHandler;
    /**
     * One record per mediation placement with an outstanding load. It is cleared by a load
     * callback or when it goes stale.
     */
    public final Map<String, LoadRecord> loadRecords = new HashMap<>();
    public final ConsentManager consentManager;
    public final AdsKitWrapper.RewardedVideoManagerWrapper wrapper;
    public final PlacementMapping placementMapper;

    /**
     * Create a new instance of {@link RewardedVideoManager}
     *
     * @param wrapper              a wrapper used by {@link RewardedVideoManager} to load and show rewarded video ads.
     * @param lifecycleDispatcher  a component which dispatch Activity lifecycle callback event to listeners.
     * @param consentManager       a manager containing the consent of user to display personalized ads.
     * @param placementMapper      the mapping between meta placements and mediation placements, null if unavailable.
     * @param mainThread           the thread on which events are dispatched.
     * @param mainHandler          a handler executing task on the main thread.
     */
    public RewardedVideoManager(AdsKitWrapper.RewardedVideoManagerWrapper wrapper,
                                ActivityLifecycleDispatcher lifecycleDispatcher,
                                ConsentManager consentManager,
                                PlacementMapping placementMapper,
                                Thread mainThread,
                                Handler mainHandler) {
        // The wrapper and placementMapper are not checked; a null mapper disables rewarded video
        // instead of failing.
        Precondition.checkNotNull(lifecycleDispatcher);
        Precondition.checkNotNull(consentManager);
        Precondition.checkNotNull(mainThread);
        Precondition.checkNotNull(mainHandler);
        this.wrapper = wrapper;
        this.placementMapper = placementMapper;
        this.consentManager = consentManager;
        this.listeners = new ArrayList<>();
        this.mainThread = mainThread;
        this.mainHandler = mainHandler;

        // Lifecycle and wrapper listeners are hooked up only when available.
        if (isRewardedVideoAvailable()) {
            lifecycleDispatcher.addListener(new RewardedVideoLifecycleCallbacks(this));
            wrapper.setListener(new RewardedVideoWrapperListener(this));
        }
    }

    /**
     * Load a rewarded video.
     *
     * @param metaPlacement is the meta placement from which the ad is loading.
     * @return true only if the call to load the video is successful.
     */
    public boolean loadRewardedVideo(String metaPlacement) {
        if (!isRewardedVideoAvailable()) {
            Log.e(
                    "RewardedVideoManager",
                    "loadRewardedVideo failed for metaPlacement: " + metaPlacement +
                            ". !isRewardedVideoAvailable(), check your init of AdsKit"
            );
            return false;
        }
        String mediationPlacement = placementMapper.getMediationPlacement(metaPlacement);

        // An ad already cached is not loaded again.
        if (hasRewardedVideo(metaPlacement)) {
            Log.e(
                    "RewardedVideoManager",
                    "loadRewardedVideo failed for metaPlacement: " + metaPlacement +
                            ". Reward already loaded (1)"
            );
            return false;
        }
        LoadRecord loadRecord = loadRecords.get(mediationPlacement);
        if (loadRecord != null) {
            // Example: a record made at t=0 and a load at t=61 000 ms gives 61 000 > 60 000, so
            // event 1003 is sent and the record dropped. At exactly 60 000 ms the load still
            // counts as in flight.
            if (System.currentTimeMillis() - loadRecord.loadTimeMillis > LOAD_TIMEOUT_MILLIS) {
                String adMetaPlacement = placementMapper.getMetaPlacement(mediationPlacement);
                dispatchEvent(new RewardedVideoEventLayerSdk(1003, adMetaPlacement));
                loadRecords.remove(mediationPlacement);
            }
        }
        // A remaining record means a load started within the last 60 s has not reported back.
        if (loadRecords.containsKey(mediationPlacement)) {
            Log.e(
                    "RewardedVideoManager",
                    "loadRewardedVideo failed for metaPlacement: " + metaPlacement +
                            ". Reward already loaded (2)"
            );
            return false;
        }
        boolean canCollectPersonalInfo = consentManager.getStatus();
        // The record is written before the wrapper call, so a callback that clears it
        // synchronously finds it. If the call returns false, no callback will come, so the record
        // is dropped.
        loadRecords.put(mediationPlacement, new LoadRecord(System.currentTimeMillis()));
        boolean result = wrapper
                .loadRewardedVideo(mediationPlacement, metaPlacement, canCollectPersonalInfo);
        if (!result) {
            loadRecords.remove(mediationPlacement);
            Log.e(
                    "RewardedVideoManager",
                    "loadRewardedVideo failed for metaPlacement: " + metaPlacement +
                            ". rewardedVideoManagerWrapper.loadRewardedVideo failed"
            );
        }
        return result;
    }

    /**
     * Show a rewarded video if one is available.
     * Note: hasRewardedVideo(metaPlacement) should return true before call this method.
     *
     * @param metaPlacement is the meta placement from which the ad is loading.
     * @return true if the ad is actually displayed.
     */
    public boolean showRewardedVideo(String metaPlacement) {
        if (!isRewardedVideoAvailable()) {
            Log.e(
                    "RewardedVideoManager",
                    "loadRewardedVideo failed for metaPlacement: " + metaPlacement +
                            ". !isRewardedVideoAvailable(), check your init of AdsKit"
            );
            return false;
        }
        String mediationPlacement = placementMapper.getMediationPlacement(metaPlacement);
        // Event 2004 is sent before the show attempt, whatever its result.
        RewardedVideoEvent adMediationEvent = new RewardedVideoEventLayerAdMediation(2004,
                metaPlacement, "mopub", mediationPlacement);
        dispatchEvent(adMediationEvent);
        boolean result = wrapper.showRewardedVideo(mediationPlacement, metaPlacement);
        // Event 1000 is sent only on success; the presenter hides its screen on it.
        if (result) {
            dispatchEvent(new RewardedVideoEventLayerSdk(1000, metaPlacement));
        } else {
            Log.e(
                    "RewardedVideoManager",
                    "showRewardedVideo failed for metaPlacement: " + metaPlacement +
                            ". rewardedVideoManagerWrapper.showRewardedVideo failed"
            );
        }
        return result;
    }

    /**
     * Indicate if an ad is loaded and ready to be displayed.
     *
     * @param metaPlacement is the meta placement from which the ad is loading.
     * @return true if a rewarded video is in cache and ready to display.
     */
    public boolean hasRewardedVideo(String metaPlacement) {
        // Returns false when unavailable instead of throwing.
        if (!isRewardedVideoAvailable()) {
            return false;
        }
        String mediationPlacement = placementMapper.getMediationPlacement(metaPlacement);
        return wrapper.hasRewardedVideo(mediationPlacement);
    }

    /**
     * Dispatch a {@link RewardedVideoEvent} to all listener.
     * <p>
     * If called outside the main thread, dispatch will occur on the main thread.
     *
     * @param event {@link RewardedVideoEvent} to dispatch
     */
    public void dispatchEvent(final RewardedVideoEvent event) {
        // Off-thread calls are re-posted, so listeners always run on mainThread. The posted call
        // takes the direct path, and the event arrives after the caller has returned.
        if (Thread.currentThread() != mainThread) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchEvent(event);
                }
            });
            return;
        }
        // An enhanced loop over an ArrayList throws if a listener adds or removes listeners during
        // dispatch.
        for (RewardedVideoListener listener : listeners) {
            listener.onRewardedVideoEventReceived(event);
        }
    }

    /**
     * Availability depends only on the placement mapping. The method is final because the
     * constructor calls it.
     */
    public final boolean isRewardedVideoAvailable() {
        return placementMapper != null;
    }

    /**
     * Timestamp of a load request, in wall-clock milliseconds.
     */
    public static class LoadRecord {

        public final long loadTimeMillis;

        LoadRecord(long loadTimeMillis) {
            this.loadTimeMillis = loadTimeMillis;
        }
    }
}
