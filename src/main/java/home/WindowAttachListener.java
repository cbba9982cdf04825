package home;

/**
 * Hooks tied to a view's window attach and detach.
 */
public interface WindowAttachListener {
    /**
     * Called when the view is attached to the window.
     */
    void onAttachedToWindow();

    /**
     * Called when the view is detached from the window.
     */
    void onDetachedFromWindow();
}
