/*
 * Shows at most one ad per request by asking registered delegates in insertion order, and skips
 * every request while the full version is owned or within 30 seconds of the last shown ad. onStart
 * and onResume both just call requestAdIfReady, so each lifecycle return is a request. initialize
 * tells every delegate the ads manager is ready, either at once or later from an init listener.
 */
package app.ads.placement;

import ads.AdsManager;
import app.clock.Clock;
import app.purchase.FullVersionStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class DefaultAdsScheduler implements AdsScheduler {

    public final AdsManager adsManager;

    public final FullVersionStatus fullVersionManager;

    /**
     * Kept in insertion order without duplicates, so order decides which delegate gets the first
     * chance to show an ad.
     */
    public final ArrayList<Delegate> delegates;

    public final Clock timeManager;

    public DefaultAdsScheduler(AdsManager adsManager,
                        FullVersionStatus fullVersionManager,
                        Clock clock) {
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        Intrinsics.checkNotNullParameter(fullVersionManager, "fullVersionManager");
        Intrinsics.checkNotNullParameter(clock, "timeManager");
        this.adsManager = adsManager;
        this.fullVersionManager = fullVersionManager;
        this.timeManager = clock;
        this.delegates = new ArrayList<>();
    }

    @Override
    public void addDelegate(Delegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        if (delegates.contains(delegate)) {
            return;
        }
        delegates.add(delegate);
    }

    @Override
    public void removeDelegate(Delegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        delegates.remove(delegate);
    }

    /**
     * Null until a delegate first shows an ad; set only on success, so refused requests do not
     * start the wait.
     */
    public Long lastRequestTime;

    @Override
    public void onResume() {
        requestAdIfReady();
    }

    @Override
    public void onStart() {
        requestAdIfReady();
    }

    public final boolean requestAdIfReady() {
        if (fullVersionManager.hasFullVersion()) {
            return false;
        }

        Long lastRequestTime = this.lastRequestTime;
        // Strictly more than 30000 ms must pass: after an ad shown at 10000, a request at 40000 is
        // refused and one at 40001 proceeds.
        boolean isEnoughTimeElapsedSinceLastRequest = lastRequestTime == null || (timeManager.now() - lastRequestTime) > TimeUnit.SECONDS.toMillis(30);

        if (!isEnoughTimeElapsedSinceLastRequest) {
            return false;
        }

        // Stops at the first delegate that returns true; later delegates are not asked.
        for (Delegate delegate : delegates) {
            if (!delegate.requestAd()) {
                continue;
            }

            this.lastRequestTime = timeManager.now();
            return true;
        }

        return false;
    }

    public void notifyDelegates() {
        for (Delegate scheduler : delegates) {
            scheduler.onAdsReady();
        }
    }

    @Override
    public void initialize() {
        if (adsManager.isInitialized()) {
            notifyDelegates();
            return;
        }

        // When the manager is not initialized yet, delegates are notified from this listener
        // instead of now.
        adsManager.addListener(new AdsManager.InitListener() {
            @Override
            public void onInitialized() {
                notifyDelegates();
            }
        });
    }
}
