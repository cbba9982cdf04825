/*
 * Inflates the home layout, lists entries from a HomeAdapter in a vertical RecyclerView, and
 * passes window attach and detach to a presenter made from a HomeScreenFactory given this view.
 * The presenter sits in a kotlin Lazy, so it is created on the first getUserAction call, which the
 * attach callback makes.
 */
package com.ralvalor.toonify.home_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import home.HomeAdapter;
import home.HomeScreenFactory;
import home.WindowAttachListener;

import kotlin.Lazy;

public final class HomeView extends FrameLayout {

    /**
     * Zero passed as the default style attribute, so no theme attribute supplies default styling.
     */
    public static final int DEFAULT_VALUE;

    public final View rootView;
    public final RecyclerView recyclerView;
    public final HomeAdapter adapter;
    public final Lazy userActionHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomeView(Context context, AttributeSet set) {
        super(context, set, DEFAULT_VALUE);
        // Inflate layout
        rootView = inflate(context, R.layout.home_view, this);
        // Find views
        recyclerView = rootView.findViewById(R.id.home_view_recycler_view);
        adapter = new HomeAdapter();
        // Instantiate presenter
        userActionHolder = AttributeParser.lazy(new HomeScreenFactory(this));
        // Bind recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each call reads the same Lazy, so attach and detach reach one presenter instance.
     */
    private WindowAttachListener getUserAction() {
        return (WindowAttachListener) userActionHolder.getValue();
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
