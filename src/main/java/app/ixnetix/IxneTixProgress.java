/*
 * Animates a percentage through one loading stage at a time. start picks the stage's range from
 * progressSteps, records the start time and runs ProgressTicker. The ticker reposts itself on the
 * handler every 200 ms and eases progress toward the stage's upper bound, and listeners hear each
 * change. stop resets progress to 0 and removes the ticker.
 */
package app.ixnetix;

import android.os.Handler;

import app.clock.Clock;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class IxneTixProgress implements LoadingProgress {
    /**
     * Stage boundaries indexed by LoadingStage ordinal: START spans 0 to 50, SETUP 50 to 98 and
     * TRANSFORM 98 to 100. The fourth entry serves only as TRANSFORM's target.
     */
    public static final List<Integer> progressSteps = ArraysKt.asList(new Integer[]{0, 50, 98, 100});
    public final Handler handler;
    public final List<ProgressListener> listeners;
    public int progress;
    public boolean running;
    public int startProgress;
    public long startTime;
    public final ProgressTicker ticker;
    public int targetProgress;
    public final Clock timeManager;

    public IxneTixProgress(Clock clock) {
        this.timeManager = clock;
        this.listeners = new ArrayList<>();
        // No Looper is passed, so the Handler binds to the constructing thread's looper and the
        // ticks run on that thread.
        this.handler = new Handler();
        this.ticker = new ProgressTicker(this);
    }

    public void addListener(ProgressListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(ProgressListener listener) {
        this.listeners.remove(listener);
    }

    public void start(LoadingStage loadingState) {
        this.startProgress = progressSteps.get(loadingState.ordinal());
        this.targetProgress = progressSteps.get(loadingState.ordinal() + 1);
        this.startTime = this.timeManager.now();
        updateProgress(this.startProgress);
        this.ticker.run();
        this.running = true;
    }

    public final void updateProgress(int newProgress) {
        // Equal values are dropped, so listeners only hear real changes.
        if (this.progress == newProgress) {
            return;
        }
        this.progress = newProgress;
        for (ProgressListener listener : this.listeners) {
            listener.onProgressChanged();
        }
    }

    public int getProgress() {
        return this.progress;
    }

    public void stop() {
        if (!this.running) {
            return;
        }
        updateProgress(0);
        this.handler.removeCallbacks(this.ticker);
        this.running = false;
    }
}
