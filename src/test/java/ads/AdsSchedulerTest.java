/*
 * Checks DefaultAdsScheduler with a hand-driven clock, billing state and ads manager. Delegates
 * are told once the ads start, and requests go to delegates in the order added. A second request
 * needs strictly more than 30 s, and the full version stops requests.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.ads.placement.AdsScheduler;
import app.ads.placement.DefaultAdsScheduler;
import app.purchase.FullVersionStatus;

public class AdsSchedulerTest {

    /** The billing state as the app sees it: unpaid, unless this test sets it. */
    static final class FullVersion implements FullVersionStatus {
        boolean paid;

        @Override
        public boolean hasFullVersion() {
            return paid;
        }

        @Override
        public void addListener(Listener listener) {}

        @Override
        public void removeListener(Listener listener) {}
    }

    /** Ads start when the test says so. */
    static final class Ads implements AdsManager {
        final List<InitListener> listeners = new ArrayList<>();

        @Override
        public void removeListener(InitListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addListener(InitListener listener) {
            listeners.add(listener);
        }

        @Override
        public void init(android.app.Application application) {}

        @Override
        public boolean isInitialized() {
            // Never initialized, so the scheduler must wait for the listener that the test fires.
            return false;
        }
    }

    static final class Delegate implements AdsScheduler.Delegate {
        final boolean ready;
        int asked;
        int told;

        Delegate(boolean ready) {
            this.ready = ready;
        }

        @Override
        public boolean requestAd() {
            asked++;
            return ready;
        }

        @Override
        public void onAdsReady() {
            told++;
        }
    }

    @Test
    public void oneAdPer30SecondsAndNoneWithTheFullVersion() {
        // An array lets the clock lambda read the time the test moves.
        long[] now = {1_000_000L};
        FullVersion fullVersion = new FullVersion();
        Ads ads = new Ads();
        DefaultAdsScheduler scheduler = new DefaultAdsScheduler(ads, fullVersion, () -> now[0]);
        Delegate notReady = new Delegate(false);
        Delegate ready = new Delegate(true);
        scheduler.addDelegate(notReady);
        scheduler.addDelegate(ready);
        scheduler.initialize();
        // Fires the scheduler's registered listener, as if the ads had started.
        ads.listeners.get(0).onInitialized();
        assertEquals("told once the ads started", 1, ready.told);

        // At 1,000,000 ms, notReady answers false and then ready answers true.
        assertTrue(scheduler.requestAdIfReady());
        assertEquals("asked in the order added", 1, notReady.asked);
        now[0] += 30_000L;
        // At 1,030,000, exactly 30,000 ms later, the request is refused; at 1,030,001 it is
        // accepted.
        assertFalse("30 s are not enough", scheduler.requestAdIfReady());
        now[0] += 1L;
        assertTrue(scheduler.requestAdIfReady());

        fullVersion.paid = true;
        now[0] += 31_000L;
        // Paid, the request fails even 31 s later. ready.asked stays at 2, counting only the two
        // accepted requests, so refused requests never ask the delegates.
        assertFalse(scheduler.requestAdIfReady());
        assertEquals(2, ready.asked);
    }
}
