/*
 * Inflates the top bar layout into this LinearLayout. Profile picture and store clicks, plus
 * window attach and detach, go to a TopBarLifecycle obtained lazily from a TopBarScreenFactory
 * over this view, which is created on first use and then reused.
 */
package com.ralvalor.toonify.top_bar_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.topbar.TopBarLifecycle;
import app.topbar.TopBarScreenFactory;

import kotlin.Lazy;

/**
 * Home top bar: the profile picture and the store button. Clicks and attach or detach go to the
 * TopBarLifecycle built lazily from TopBarScreenFactory.
 */
public final class TopBarView extends LinearLayout {
    public final View rootView;
    public final View storeButton;
    public final ImageView profilePicture;
    public final Lazy userActionLazy;

    public TopBarView(final Context context, final AttributeSet attr) {
        super(context, attr, 0);
        rootView = inflate(context, R.layout.top_bar_view, this);
        storeButton = rootView.findViewById(R.id.top_bar_view_store);
        profilePicture = rootView.findViewById(R.id.top_bar_view_profile_picture);
        userActionLazy = AttributeParser.lazy(new TopBarScreenFactory(this));
        profilePicture.setOnClickListener(v -> getUserAction().onPrimaryAction());
        // The constructor's context is cast to Activity on each store click, so a view built with
        // a non-Activity context throws ClassCastException there.
        storeButton.setOnClickListener(v -> getUserAction().onStoreRequested((Activity) context));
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

    private TopBarLifecycle getUserAction() {
        // The raw Lazy value is cast, so the factory must produce a TopBarLifecycle.
        return (TopBarLifecycle) userActionLazy.getValue();
    }
}
