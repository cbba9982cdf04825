/*
 * Inflates a full-screen loader layout holding a ProgressBar, tints its spinner white, and
 * forwards window attach and detach to a presenter built from a LoaderScreenFactory given this
 * view. The presenter is kept in a kotlin Lazy and created on first access, which the attach
 * callback makes.
 */
package com.ralvalor.toonify.main_activity_fullscreen_loader_view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.launch.loader.LoaderScreenFactory;
import app.launch.loader.WindowAttachListener;

import kotlin.Lazy;

public final class MainActivityFullscreenLoaderView extends FrameLayout {

    public static final int DEFAULT_VALUE;

    public final View rootView;
    public final ProgressBar loader;
    public final Lazy userActionHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainActivityFullscreenLoaderView(Context context, AttributeSet set) {
        super(context, set, DEFAULT_VALUE);
        // Inflate layout
        rootView = inflate(context, R.layout.main_activity_fullscreen_loader_view, this);
        // Find views
        loader = rootView.findViewById(R.id.main_activity_fullscreen_loader_view_loader);
        // Instantiate presenter
        userActionHolder = AttributeParser.lazy(new LoaderScreenFactory(this));
        // UI
        loader.getIndeterminateDrawable()
                .setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    }

    private WindowAttachListener getUserAction() {
        return (WindowAttachListener) userActionHolder.getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    /**
     * Same order as attach: framework handler first, then the presenter.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }
}
