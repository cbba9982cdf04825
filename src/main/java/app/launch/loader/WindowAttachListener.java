/*
 * Callbacks for a view being attached to, and detached from, its window.
 */
package app.launch.loader;

public interface WindowAttachListener {
    void onAttachedToWindow();
    void onDetachedFromWindow();
}
