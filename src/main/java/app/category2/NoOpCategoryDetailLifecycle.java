/*
 * Lifecycle that ignores attach and detach; CategoryDetailScreenProvider returns it in edit mode.
 */
package app.category2;

public final class NoOpCategoryDetailLifecycle implements CategoryDetailLifecycle {
    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
