/*
 * Deferred call that, when run, shows a string-resource toast through the presenter.
 */
package app.toast;

final class ShowResIdRunnable implements Runnable {

    private final ToastPresenter listener;

    private final int resId;

    ShowResIdRunnable(final ToastPresenter listener, final int resId) {
        this.listener = listener;
        this.resId = resId;
    }

    @Override public final void run() {listener.showToast(resId);}
}
