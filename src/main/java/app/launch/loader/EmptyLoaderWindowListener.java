/*
 * A window-attach listener that ignores both callbacks.
 */
package app.launch.loader;

public final class EmptyLoaderWindowListener implements WindowAttachListener {

    @Override
    public void onAttachedToWindow() { /* Ignored */ }

    @Override
    public void onDetachedFromWindow() { /* Ignored */ }

}
