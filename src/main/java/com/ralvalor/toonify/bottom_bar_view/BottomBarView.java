/*
 * A bottom navigation bar that inflates its layout into itself and sends Home, Photos and Pro taps
 * to a presenter, which is created lazily from this view. The window attach and detach callbacks
 * also go to that presenter, so it can start and stop its work with the view's time on screen.
 * Every click handler and lifecycle hook reads the presenter through getUserAction.
 */
package com.ralvalor.toonify.bottom_bar_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.bottombar.BottomBarActions;
import app.bottombar.BottomBarPresenterProvider;

import kotlin.Lazy;

public final class BottomBarView extends LinearLayout {
    public static final int DEFAULT_STYLE_ATTR = 0;
    public final View rootView;
    public final View proView;
    /**
     * Holds the presenter factory wrapped in a kotlin Lazy, so the presenter is built on the first
     * getValue call and not while the constructor runs.
     */
    public final Lazy userActionLazy;

    public BottomBarView(final Context context, final AttributeSet attr) {
        super(context, attr, 0);
        rootView = inflate(context, R.layout.bottom_bar_view, this);
        proView = findViewInRoot(R.id.bottom_bar_view_pro);
        userActionLazy = AttributeParser.lazy(new BottomBarPresenterProvider(this));
        findViewInRoot(R.id.bottom_bar_view_home).setOnClickListener((v)->{
            getUserAction().onHomeClick();
        });
        findViewInRoot(R.id.bottom_bar_view_photos).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                getUserAction().onPhotosClick();
            }
        });
        proView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The context given to the constructor is cast to Activity here, so it must be an
                // Activity, or a Pro tap throws ClassCastException.
                getUserAction().onProClick((Activity) context);
            }
        });
    }

    /**
     * The cast to T is unchecked, so a caller that picks the wrong view type gets a
     * ClassCastException where the result is assigned, not here.
     */
    public final <T extends View> T findViewInRoot(int id) {
        View view = this.rootView.findViewById(id);
        return (T) view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }

    private final BottomBarActions getUserAction() {
        return (BottomBarActions)this.userActionLazy.getValue();
    }

}
