package jalvero.android.render;

/**
 * Decides which thread runs posted work, keeping callers free of Android Handlers.
 */
public interface ThreadPoster {
  /**
   * Posts the runnable to the background worker thread.
   */
  void postBackground(Runnable runnable);

  /**
   * Posts the runnable to the main (UI) thread.
   */
  void postMain(Runnable runnable);
}
