/*
 * View side of the loader, which shows or hides it on request.
 */
package app.launch.loader;

public interface LoaderScreen {
    void setVisibility(boolean visible);
}
