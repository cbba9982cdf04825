/*
 * Callbacks that do nothing, returned by the presenter provider while the top bar is shown in the
 * layout editor.
 */
package app.categorydetail;

public final class NoOpPresenter implements CategoryDetailCallbacks {
    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onEditProfileClick() {
    }

    @Override
    public void onBackClick() {
    }
}
