/*
 * Deferred call that, when run, shows the carried text message through the toast presenter.
 */
package app.toast;

final class ShowMessageRunnable implements Runnable {

    private final ToastPresenter listener;

    private final String message;

    ShowMessageRunnable(final ToastPresenter listener, final String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override public final void run() {listener.showMessage(message);}
}
