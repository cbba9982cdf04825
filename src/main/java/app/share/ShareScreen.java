/*
 * View operations the share presenter calls: the sheet's visibility and each app button's
 * visibility.
 */
package app.share;

import androidx.annotation.NonNull;

import app.social.share.ImageSharer;

public interface ShareScreen {

    public void setAppVisibility(@NonNull ImageSharer.SocialApp app, boolean visible);

    public void setVisibility(boolean visible);

}
