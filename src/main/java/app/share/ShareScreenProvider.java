/*
 * Zero-argument factory that builds the presenter for a ShareSocialNetworkView. In layout-editor
 * mode it returns a no-op presenter. Otherwise it returns a SharePresenterImpl that drives the
 * view through ShareVisibilityController and uses the app-wide event tracker and image sharer.
 */
package app.share;

import com.ralvalor.toonify.share_social_network_view.ShareSocialNetworkView;

import analytics.events.EventTracker;
import app.di.AppComponents;
import app.social.share.ImageSharer;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareScreenProvider extends Lambda implements Function0 {

    public final ShareSocialNetworkView shareView;

    @Override
    public Object invoke() {
        int socialNetworkConstant = ShareSocialNetworkView.SOCIAL_NETWORK_CONSTANT;
        Object presenter;
        if (this.shareView.isInEditMode()) {
            presenter = new NoOpSharePresenter();
        } else {
            ShareScreen view = (ShareScreen) (new ShareVisibilityController(this.shareView));
            AppComponents appComponents = AppComponents.instance;
            // AppComponents.instance is read and null-checked before each lookup; a missing
            // container throws NullPointerException before any presenter is built.
            Objects.requireNonNull(appComponents);
            EventTracker eventManager = (EventTracker) appComponents.eventTracker.getValue();
            appComponents = AppComponents.instance;
            Objects.requireNonNull(appComponents);
            ImageSharer shareManager = (ImageSharer) appComponents.imageSharer.getValue();
            presenter = new SharePresenterImpl(view, eventManager, shareManager);
        }

        // The return type is Object, so the caller must cast the result to the presenter type.
        return presenter;
    }

    public ShareScreenProvider(ShareSocialNetworkView shareView) {
        super(0);

        this.shareView = shareView;
    }

}
