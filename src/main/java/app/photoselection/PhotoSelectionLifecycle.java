/*
 * Implemented by PhotoSelectionPresenter. Attach and detach bracket listener registration, and the
 * other five methods are user actions.
 */
package app.photoselection;

public interface PhotoSelectionLifecycle {
    void onAttachedToWindow();

    void onBackPressed();

    void onCameraRequested();

    void onCelebrityDetailRequested();

    void onCloseClicked();

    void onDetachedFromWindow();

    void onImportRequested();
}
