package app.dalnenor.selection;

/**
 * Two-photo selection presenter of the layout editor: ignores every event.
 */
public final class EditModeDalneNorPresenter implements PresenterLifecycle {
    @Override
    public void start() {}

    @Override
    public void onFacemixClicked() {}

    @Override
    public void onEditProfileClicked() {}

    @Override
    public void onPrimaryClicked() {}

    @Override
    public void onAttachedToWindow() {}

    @Override
    public void onDetachedFromWindow() {}
}
