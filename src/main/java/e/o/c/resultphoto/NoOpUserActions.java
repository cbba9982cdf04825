/*
 * Ignores every action; ScreenFactoryLambda supplies it when the view is shown in edit mode.
 */
package e.o.c.resultphoto;

public final class NoOpUserActions implements UserActions {
    @Override
    public void onFaceMixClicked() {}
    @Override
    public void onEditProfileClicked() {}
    @Override
    public void onAttachedToWindow() {}
    @Override
    public void onDetachedFromWindow() {}
}
