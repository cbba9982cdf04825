/*
 * Lifecycle and cancel callbacks that a loading view forwards to its presenter.
 */
package app.ixnetix;

public interface LoadingPresenter {

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onCancelClicked();
}
