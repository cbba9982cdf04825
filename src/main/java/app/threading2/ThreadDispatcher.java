/*
 * Contract for checking the current thread and posting runnables to the main or worker thread.
 */
package app.threading2;

public interface ThreadDispatcher {

    boolean isMainThread();

    void postToWorker(Runnable runnable);

    void postToMain(Runnable runnable);

}
