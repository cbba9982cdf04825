package app.share;

import java.io.File;

/**
 * Presenter of the share sheet in the layout editor (edit mode): does nothing.
 */
public final class NoOpSharePresenter implements SharePresenter {
    public void onAttachedToWindow() {}
    public void onDetachedFromWindow() {}
    public void setFile(File fileNullable) {}
    public void shareFacebook() {}
    public void shareTikTok() {}
    public void shareInstagram() {}
    public void shareSnapchat() {}
    public void shareMore() {}
    public void cancel() {}
    public void dismiss() {}
}
