/*
 * Click listener base that forwards a click to onDebouncedClick only after a quiet gap of more
 * than 400 ms.
 */
package app.sollevik.inflater;

import android.os.SystemClock;
import android.view.View;

/**
 * Ignores clicks that follow the previous handled click too closely.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public final long minIntervalMillis;

    public long lastClickMillis;

    public DebouncedClickListener() {
        minIntervalMillis = 400L;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // The gap is measured from the last handled click, because ignored clicks don't move the
        // timestamp: handled at 1000, ignored at 1400, handled at 1401.
        if (now - this.lastClickMillis <= minIntervalMillis) {
            return;
        }

        onDebouncedClick(v);
        this.lastClickMillis = now;
    }

}
