/*
 * Drives the main activity's lifecycle by wiring shared managers together. onCreate registers the
 * three inner adapters with the ad scheduler, the launch loader and the main-activity manager. It
 * also imports a shared image if one was passed, queues downloads for the first celebrity files,
 * and starts onboarding if it is ready. onResume reloads the interstitial, and back presses go to
 * the back handler. onDestroy undoes each registration and destroys the interstitial, so every
 * onCreate must be matched by an onDestroy.
 */
package app.mainactivity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.toonify.R;

import app.ads.placement.AdsScheduler;
import app.ads.placement.Interstitial;
import app.backpress.BackPressHandler;
import app.celebrity.data.CelebrityEntry;
import app.files.FileManager;
import app.files.FileStatus;
import e.o.c.onboarding.OnBoardingFlow;
import app.photos.VolumeStore;
import app.startup.InitializerGroup;
import app.toast.ToastDisplay;

public final class MainActivityPresenter implements MainActivityScreen {

    // Inner interaction
    @NonNull
    public final InterstitialListenerAdapter interstitialListener;
    @NonNull
    public final LaunchLoadingListenerAdapter launchLoadingListener;

    // Delegates
    @NonNull
    public final MainActivityMarker screen;
    @NonNull
    public final AdsScheduler interstitialManager;
    @NonNull
    public final Interstitial interstitialCompanion;
    @NonNull
    public final InitializerGroup launchLoadingManager;
    @NonNull
    public final FileManager filesManager;
    @NonNull
    public final MainActivityManager mainActivityManager;
    /**
     * Has no state or behaviour; it gives the manager a non-null listener between onCreate and
     * onDestroy.
     */
    @NonNull
    public final NoOpManagerListener mainActivityListener;
    @NonNull
    public final BackPressHandler backManager;
    @NonNull
    public final OnBoardingFlow onBoardingManager;
    @NonNull
    public final VolumeStore profilePhotoManager;
    @NonNull
    public final ToastDisplay toastManager;

    public MainActivityPresenter(@NonNull MainActivityMarker screen,
                                 @NonNull AdsScheduler adsInterstitialManager,
                                 @NonNull Interstitial adsInterstitialActivityCompanion,
                                 @NonNull InitializerGroup applicationLaunchLoadingManager,
                                 @NonNull FileManager filesManager,
                                 @NonNull MainActivityManager mainActivityManager,
                                 @NonNull BackPressHandler mainActivityBackManager,
                                 @NonNull OnBoardingFlow onBoardingManager,
                                 @NonNull VolumeStore profilePhotoManager,
                                 @NonNull ToastDisplay toastManager) {

        // Delegates
        this.screen = screen;
        this.interstitialManager = adsInterstitialManager;
        this.interstitialCompanion = adsInterstitialActivityCompanion;
        this.launchLoadingManager = applicationLaunchLoadingManager;
        this.filesManager = filesManager;
        this.mainActivityManager = mainActivityManager;
        this.backManager = mainActivityBackManager;
        this.onBoardingManager = onBoardingManager;
        this.profilePhotoManager = profilePhotoManager;
        this.toastManager = toastManager;

        // Inner interaction
        this.interstitialListener = new InterstitialListenerAdapter(this);
        // The adapters only store the presenter here. They read its fields later, in callbacks,
        // after every field above has been assigned.
        this.launchLoadingListener = new LaunchLoadingListenerAdapter(this);
        this.mainActivityListener = new NoOpManagerListener(this);
    }

    @Override
    public void onCreate(@Nullable Uri shareUri) {
        interstitialManager.addDelegate(interstitialListener);
        launchLoadingManager.addListener(launchLoadingListener);
        mainActivityManager.setMainActivityListener(mainActivityListener);
        // A non-null shareUri means the activity was opened with shared content. Its image is
        // copied into the profile photo, and a toast reports that the import started.
        if (shareUri != null) {
            profilePhotoManager.copyToProfilePhoto(shareUri);
            toastManager.showToast(R.string.main_activity_import_from_share_started);
        }
        // Start downloading first celebrity files
        int startedDownloads = 0;
        CelebrityEntry[] values = CelebrityEntry.values();
        for (CelebrityEntry entry : values) {
            // The check runs before each entry, so at most five entries are counted. With statuses
            // NOT_DOWNLOADED ×5, the counter reaches 5 after the fifth entry, and the sixth
            // iteration breaks. Entries with other statuses aren't counted, so the loop can look
            // past them.
            if (startedDownloads > 4) {
                break;
            }
            String id = entry.fileId;
            FileStatus status = filesManager.getStatus(id);
            // NOT_DOWNLOADED has no break and falls into DOWNLOADING. A newly started download and
            // one already in progress both increment the count; any other status is skipped.
            switch (status) {
                case NOT_DOWNLOADED:
                    filesManager.download(id);
                case DOWNLOADING:
                    startedDownloads++;
            }
        }
        // If onboarding isn't ready yet, the launch-loading listener registered above repeats this
        // check on each status change.
        if (onBoardingManager.isReady()) {
            onBoardingManager.start();
        }

    }

    @Override
    public boolean onBackPressed() {
        // Passes the back handler's result through unchanged.
        return backManager.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Removes the same adapter instances that onCreate added, so the scheduler and the loader
        // stop calling into this presenter.
        interstitialManager.removeDelegate(interstitialListener);
        launchLoadingManager.removeListener(launchLoadingListener);
        interstitialCompanion.destroy();
        mainActivityManager.setMainActivityListener(null);
    }

    @Override
    public void onResume() {
        // Each resume asks the interstitial to load again; the scheduler's onAdsReady callback
        // does the same through the adapter.
        interstitialCompanion.load();
    }

}
