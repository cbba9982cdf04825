/*
 * Lets code check whether it is on the main thread and schedule or cancel work there.
 */
package app.mainthread;

public interface MainThreadPost {
    boolean isMainThread();

    void removeCallbacks(Runnable runnable);

    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delayMillis);
}
