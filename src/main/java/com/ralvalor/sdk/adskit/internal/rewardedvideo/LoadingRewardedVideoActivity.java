/*
 * Shows a rewarded video for the placement passed in its launch intent, first loading it if none
 * is ready. onCreate reads the global manager, throwing if it is absent, and builds a timeout
 * scheduler and a presenter that holds the manager, a listener, the scheduler and the current
 * placement. Each onResume registers that listener with the manager, records the placement, and
 * then either shows the ad at once or arms a timeout and asks the manager to load it. onPause
 * undoes both: it removes the listener and cancels the placement's timeout. As the presenter's
 * screen, the activity can show an error toast or finish itself.
 */
package com.ralvalor.sdk.adskit.internal.rewardedvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvalor.sdk.adskit.AdsKitLayouts;
import app.ads.AdsKitStrings;
import ads.banner.AttributeParser;
import ads.mopub.rewardedvideo.RewardedVideoApi;
import ads.mopub.rewardedvideo.RewardedVideoHandler;
import ads.mopub.rewardedvideo.RewardedVideoManager;
import ads.mopub.rewardedvideo.RewardedVideoPresenter;
import ads.mopub.rewardedvideo.RewardedVideoScreen;
import ads.mopub.rewardedvideo.TimeoutNotifier;
import ads.mopub.rewardedvideo.TimeoutScheduler;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import com.ralvalor.sdk.adskit.rewardedvideo.RewardedVideoListener;

public class LoadingRewardedVideoActivity extends AppCompatActivity
	implements
		RewardedVideoScreen {

	/**
	 * Intent extra holding the meta placement; checkExtras refuses to run without it, so launch
	 * this activity through startActivity.
	 */
	private static final String EXTRA_KEY_PLACEMENT = "extra.key.meta_placement";

	/**
	 * Starting an activity from a non-Activity context, such as an application context, needs
	 * FLAG_ACTIVITY_NEW_TASK on Android, so the flags are added only in that case.
	 */
	public static void startActivity(@NonNull Context context,
									 @NonNull String metaPlacement) {
		Intent intent = new Intent(context, LoadingRewardedVideoActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		intent.putExtra(EXTRA_KEY_PLACEMENT, metaPlacement);
		context.startActivity(intent);
	}

	/**
	 * Created in onCreate; onResume and onPause cast it to RewardedVideoPresenter and read its
	 * fields, so they rely on onCreate having run.
	 */
	@Nullable
	private RewardedVideoHandler presenter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AdsKitLayouts.activity_loading_rewarded_video);
		// A null manager means the SDK was not initialised.
		RewardedVideoApi rewardedVideoApi = AttributeParser.rewardedVideoManager;
		if (rewardedVideoApi == null) {
			throw new IllegalStateException("Must call init(Context) before calling this method");
		}
		RewardedVideoManager rewardedVideoManager = (RewardedVideoManager) rewardedVideoApi;
		// Without a configuration the loading timeout falls back to zero.
		TimeoutScheduler timeoutScheduler = new TimeoutScheduler(rewardedVideoManager.isRewardedVideoAvailable()
			? rewardedVideoManager.placementMapper.priority
			: 0);
		// The activity is handed over as the RewardedVideoScreen, so the presenter can show the
		// error toast or close the screen.
		presenter = new RewardedVideoPresenter(this,
			rewardedVideoApi,
			timeoutScheduler);
	}

	@Override
	public void onPause() {
		// Tear-down mirrors onResume: drop the listener, then cancel the timeout for the placement
		// stored at resume, so the next resume can arm a fresh timer without tripping the
		// duplicate check.
		RewardedVideoPresenter presenter = (RewardedVideoPresenter) this.presenter;
		RewardedVideoApi rewardedVideoApi = presenter.manager;
		RewardedVideoListener listener = presenter.listener;
		((RewardedVideoManager) rewardedVideoApi).listeners.remove(listener);
		TimeoutNotifier timeoutNotifier = presenter.timeoutNotifier;
		String metaPlacement = presenter.placement;
		((TimeoutScheduler) timeoutNotifier).cancelTimeout(metaPlacement);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The placement is read again on every resume; checkExtras throws if the intent lacks it.
		String metaPlacement = checkExtras().getString(EXTRA_KEY_PLACEMENT);
		RewardedVideoPresenter presenter = (RewardedVideoPresenter) this.presenter;
		RewardedVideoApi rewardedVideoApi = presenter.manager;
		RewardedVideoListener listener = presenter.listener;
		RewardedVideoManager rewardedVideoManager = (RewardedVideoManager) rewardedVideoApi;
		Precondition.checkNotNull(listener);
		// The contains check stops the same listener from being added twice.
		if (!rewardedVideoManager.listeners.contains(listener)) {
			rewardedVideoManager.listeners.add(listener);
		}
		// Stored so that onPause knows which placement's timeout to cancel.
		presenter.placement = metaPlacement;
		if (((RewardedVideoManager) presenter.manager).hasRewardedVideo(metaPlacement)) {
			((RewardedVideoManager) presenter.manager).showRewardedVideo(metaPlacement);
		} else {
			// Start the loading timeout, then request the rewarded video.
			TimeoutScheduler timeoutScheduler = (TimeoutScheduler) presenter.timeoutNotifier;
			// A pending entry means a timer for this placement is still armed, for example after a
			// resume with no pause in between, and that is treated as an error.
			if (timeoutScheduler.pendingTimeouts.containsKey(metaPlacement)) {
				throw new IllegalStateException("A timer has already been started for this placement: "
					+ metaPlacement);
			}
			TimeoutScheduler.TimeoutTask timeoutRunnable = timeoutScheduler.new TimeoutTask(metaPlacement);
			// The delay comes from the scheduler built in onCreate; with a timeout of zero the
			// task runs as soon as the handler processes it.
			timeoutScheduler.handler.postDelayed(timeoutRunnable, timeoutScheduler.timeoutMillis);
			// Recorded by placement so the duplicate check and cancelTimeout can find it.
			timeoutScheduler.pendingTimeouts.put(metaPlacement, timeoutRunnable);
			((RewardedVideoManager) presenter.manager).loadRewardedVideo(metaPlacement);
		}
	}

	/**
	 * Returns the launch extras and throws IllegalStateException when the placement key is
	 * missing.
	 */
	@NonNull
	private Bundle checkExtras() {
		Bundle extras = getIntent().getExtras();
		if (!extras.containsKey(EXTRA_KEY_PLACEMENT)) {
			throw new IllegalStateException("You must start this activity by calling startActivity(Context, String)");
		}
		return extras;
	}

	@Override
	public void displayErrorMessage() {
		Toast.makeText(this, getString(AdsKitStrings.mwm_adskit_rewarded_video_error), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void hideScreen() {
		finish();
	}
}
