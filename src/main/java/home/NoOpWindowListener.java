/*
 * Empty attach and detach listener returned in edit mode in place of the presenter.
 */
package home;

public final class NoOpWindowListener implements WindowAttachListener {

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
