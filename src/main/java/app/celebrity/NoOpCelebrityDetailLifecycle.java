/*
 * Lifecycle whose methods do nothing. The factory returns it in the layout editor so that the
 * preview registers no listeners.
 */
package app.celebrity;

public final class NoOpCelebrityDetailLifecycle implements CelebrityDetailLifecycle {
    @Override
    public void hide() {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
