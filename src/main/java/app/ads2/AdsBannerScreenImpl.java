/*
 * Android implementation of the banner screen over an AdsBannerView. It launches links with a VIEW
 * intent and maps the two visibility switches onto the placeholder view and the banner container.
 */
package app.ads2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.ads_banner_view.AdsBannerView;

import kotlin.jvm.internal.Intrinsics;

public final class AdsBannerScreenImpl implements AdsBannerScreen {
    public final AdsBannerView view;

    public AdsBannerScreenImpl(AdsBannerView adsBannerView) {
        this.view = adsBannerView;
    }

    @Override
    public void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(this.view.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            this.view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(this.view.getContext(), R.string.ads_banner_view_fallback_click_failed, 0).show();
        }
    }

    @Override
    public void setAdVisibleFlag(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden placeholder takes no layout space.
        this.view.bottomBarPlaceholder.setVisibility((visible) ? 0 : 8);
    }

    @Override
    public void setVisibility(boolean visible) {
        this.view.setVisibility((visible) ? 0 : 8);
        // The banner container is told to show or hide in step with the view's own visibility.
        if (visible) {
            this.view.bannerContainer.showBanner();
        } else {
            this.view.bannerContainer.hideBanner();
        }
    }
}
