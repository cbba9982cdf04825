package app.share;

import java.io.File;

/**
 * Drives the share view for one pending file at a time, shown until shared, cancelled or
 * dismissed.
 */
public interface SharePresenter {

    public void onAttachedToWindow();

    public void onDetachedFromWindow();

    /**
     * @param fileNullable The file to share or null to hide view
     */
    public void setFile(File fileNullable);

    public void shareFacebook();

    public void shareTikTok();

    public void shareInstagram();

    public void shareSnapchat();

    public void shareMore();

    public void cancel();

    public void dismiss();

}
