/*
 * Inflates the share layout into this FrameLayout and wires each row's click to one SharePresenter
 * call. setFile and window attach and detach go to that same presenter. The presenter comes from a
 * Lazy over a ShareScreenProvider for this view, so it is built on the first click, setFile or
 * attach, and reused afterward.
 */
package com.ralvalor.toonify.share_social_network_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.share.SharePresenter;
import app.share.ShareScreenProvider;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import kotlin.Lazy;

import java.io.File;

/**
 * Share sheet over the result screen: one row per supported social app (Facebook, Instagram,
 * TikTok, Snapchat, in SocialApp order), "more" for the system chooser, and cancel. The presenter
 * decides which rows show and when the sheet is visible.
 */
public final class ShareSocialNetworkView extends FrameLayout {
    public static final int SOCIAL_NETWORK_CONSTANT = 0;
    public final View rootView;
    public final View firstAppView;
    public final View secondAppView;
    public final View thirdAppView;
    public final View fourthAppView;
    public final Lazy userActionLazy;

    public ShareSocialNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // View.inflate with this as root attaches the layout here and returns this view, so
        // rootView is the FrameLayout itself.
        this.rootView = View.inflate(context, R.layout.share_social_network_view, this);
        // The layout must contain all seven ids used here. A missing one yields null, and
        // setOnClickListener then throws in the constructor.
        this.firstAppView = rootView.findViewById(R.id.share_social_network_view_facebook);
        this.secondAppView = rootView.findViewById(R.id.share_social_network_view_instagram);
        this.thirdAppView = rootView.findViewById(R.id.share_social_network_view_tiktok);
        this.fourthAppView = rootView.findViewById(R.id.share_social_network_view_snapchat);
        this.userActionLazy = AttributeParser.lazy(new ShareScreenProvider(this));
        firstAppView.setOnClickListener(view -> getUserAction().shareFacebook());
        secondAppView.setOnClickListener(view -> getUserAction().shareInstagram());
        thirdAppView.setOnClickListener(view -> getUserAction().shareTikTok());
        fourthAppView.setOnClickListener(view -> getUserAction().shareSnapchat());
        rootView.findViewById(R.id.share_social_network_view_more).setOnClickListener(view -> getUserAction().shareMore());
        rootView.findViewById(R.id.share_social_network_view_cancel).setOnClickListener(view -> getUserAction().cancel());
        // A tap on the background area calls dismiss, separate from the cancel button's cancel.
        rootView.findViewById(R.id.share_social_network_view_background).setOnClickListener(view -> getUserAction().dismiss());
    }

    private SharePresenter getUserAction() {
        // getValue is untyped, so a provider returning something other than a SharePresenter fails
        // here with ClassCastException.
        return (SharePresenter) this.userActionLazy.getValue();
    }

    /** Shows the sheet for this file, or hides it for null. */
    public final void setFile(File file) {
        getUserAction().setFile(file);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }
}
