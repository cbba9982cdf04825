package app.result;

/**
 * Presenter of the result screen in the layout editor (edit mode): does nothing.
 */
public final class NoOpResultPresenterActions implements ResultPresenterActions {
    public void onAttachedToWindow() {}
    public void onDetachedFromWindow() {}
    public void onSave() {}
    public void onShare() {}
    public void onClose() {}
}
