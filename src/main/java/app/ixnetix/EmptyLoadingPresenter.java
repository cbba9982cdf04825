/*
 * LoadingPresenter whose callbacks do nothing, returned for edit-mode previews.
 */
package app.ixnetix;

public final class EmptyLoadingPresenter implements LoadingPresenter {
    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onCancelClicked() {
    }
}
