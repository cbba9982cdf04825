/*
 * Do-nothing ScreenActions that PresenterFactory returns when the view runs in edit mode.
 */
package app.pipeline.failed;

public final class NoOpScreen implements ScreenActions {
    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void retry() {
    }

    @Override
    public void cancel() {
    }
}
