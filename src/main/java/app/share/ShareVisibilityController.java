package app.share;

import com.ralvalor.toonify.share_social_network_view.ShareSocialNetworkView;

import app.social.share.ImageSharer;

/**
 * Maps the presenter's visibility calls onto the share view and its app buttons.
 */
public final class ShareVisibilityController implements ShareScreen {

    public final ShareSocialNetworkView shareView;

    public ShareVisibilityController(ShareSocialNetworkView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void setAppVisibility(ImageSharer.SocialApp app, boolean visible) {
        // each app view is picked by the app's declaration order
        switch (app.ordinal()) {
            // Buttons follow SocialApp declaration order: ordinals 0 to 3 pick the first to fourth
            // view; reordering the enum moves buttons, and ordinals past 3 are ignored.
            case 0:
                this.shareView.firstAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
                break;
            case 1:
                this.shareView.secondAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
                break;
            case 2:
                this.shareView.thirdAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
                break;
            case 3:
                this.shareView.fourthAppView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
        }
    }

    @Override
    public void setVisibility(boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        this.shareView.setVisibility(visible ? ShareSocialNetworkView.VISIBLE : ShareSocialNetworkView.GONE);
    }
}
