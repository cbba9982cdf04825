/*
 * Adapter from the presenter's ShareScreen calls to a ShareSocialNetworkView. It maps each social
 * app to one of four fixed child views and turns each boolean into a view visibility.
 */
package app.share;

import com.ralvalor.toonify.share_social_network_view.ShareSocialNetworkView;

import app.social.share.ImageSharer;

public final class ShareVisibilityController implements ShareScreen {

    public final ShareSocialNetworkView shareView;

    public ShareVisibilityController(ShareSocialNetworkView shareView) {
        this.shareView = shareView;
    }

    /**
     * Switching on a null app throws NullPointerException, so callers must pass a non-null app, as
     * the interface declares.
     */
    @Override
    public void setAppVisibility(ImageSharer.SocialApp app, boolean visible) {
        // each app view is picked by the app constant
        switch (app) {
            // FACEBOOK, INSTAGRAM, TIKTOK and SNAPCHAT pick the first to fourth view; any other app
            // is ignored.
            case FACEBOOK:
                this.shareView.firstAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
                break;
            case INSTAGRAM:
                this.shareView.secondAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
                break;
            case TIKTOK:
                this.shareView.thirdAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
                break;
            case SNAPCHAT:
                this.shareView.fourthAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
        }
    }

    @Override
    public void setVisibility(boolean visible) {
        // As with the per-app views, false maps to GONE rather than INVISIBLE, so a hidden sheet
        // also gives up its layout space.
        this.shareView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
    }
}
