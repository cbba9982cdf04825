/*
 * Each of its seven callbacks has an empty body, so a photo-selection view can run in the layout
 * editor with no presenter logic and no side effects.
 */
package app.photoselection;

/**
 * Photo selection presenter of the layout editor: ignores every event.
 */
public final class NoOpPhotoSelectionLifecycle implements PhotoSelectionLifecycle {
    @Override
    public void onAttachedToWindow() {}

    @Override
    public void onBackPressed() {}

    @Override
    public void onCameraRequested() {}

    @Override
    public void onCelebrityDetailRequested() {}

    @Override
    public void onCloseClicked() {}

    @Override
    public void onDetachedFromWindow() {}

    @Override
    public void onImportRequested() {}
}
