/*
 * Lifecycle and button actions that a failed-pipeline view forwards to its controller.
 */
package app.pipeline.failed;

public interface ScreenActions {
    void onAttachedToWindow();

    void onDetachedFromWindow();

    void retry();

    void cancel();
}
