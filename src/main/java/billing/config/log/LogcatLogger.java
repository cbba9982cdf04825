/*
 * Writes each message to logcat at debug level under its tag when built enabled, and drops it
 * otherwise.
 */
package billing.config.log;

import android.util.Log;

/** Writes to logcat while enabled. */
public class LogcatLogger implements Logger {

    public final boolean enabled;

    public LogcatLogger(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
