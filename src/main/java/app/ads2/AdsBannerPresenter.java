package app.ads2;

/**
 * Presenter contract that the banner view drives with clicks and window attach and detach events.
 */
public interface AdsBannerPresenter {
    void onClicked();

    void onAttachedToWindow();

    void onDetachedFromWindow();
}
