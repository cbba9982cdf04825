/*
 * Presenter that ignores every call, used when the banner view is in edit mode.
 */
package app.ads2;

public final class NoOpAdsBannerScreen implements AdsBannerPresenter {
    @Override
    public void onClicked() {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
