/*
 * Callbacks a result-screen presenter handles: attach, detach, save, share, close.
 */
package app.result;

public interface ResultPresenterActions {
    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onSave();

    void onShare();

    void onClose();
}
