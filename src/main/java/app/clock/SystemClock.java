/*
 * Clock backed by wall-clock milliseconds since the epoch, which jump when the system time
 * changes.
 */
package app.clock;

public final class SystemClock implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
