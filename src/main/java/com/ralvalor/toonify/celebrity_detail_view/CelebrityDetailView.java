/*
 * Builds a panel that inflates its layout, shows items from a CelebrityCellAdapter in a
 * three-column grid, and hands behaviour to a presenter. The presenter sits in a kotlin Lazy
 * wrapping a factory given this view, so it is created on first access through getUserAction.
 * Window attach and detach reach it after the framework handlers run, and the close button asks it
 * to hide.
 */
package com.ralvalor.toonify.celebrity_detail_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.celebrity.CelebrityCellAdapter;
import app.celebrity.CelebrityDetailLifecycle;
import app.celebrity.CelebrityDetailPresenterFactory;

import kotlin.Lazy;

public final class CelebrityDetailView extends FrameLayout {

    /**
     * Passed as the default style attribute to the FrameLayout constructor; zero means no theme
     * attribute supplies default styling.
     */
    public static final int DEFAULT_VALUE;

    public final View rootView;
    public final View container;
    public final RecyclerView recyclerView;
    public final CelebrityCellAdapter adapter;
    public final Lazy userActionHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public CelebrityDetailView(Context context, AttributeSet set) {
        super(context, set, DEFAULT_VALUE);
        // Inflate layout
        rootView = inflate(context, R.layout.celebrity_detail_view, this);
        // Find views
        container = rootView.findViewById(R.id.celebrity_detail_view_container);
        recyclerView = rootView.findViewById(R.id.celebrity_detail_view_recycler_view);
        adapter = new CelebrityCellAdapter();
        // Instantiate presenter
        userActionHolder = AttributeParser.lazy(new CelebrityDetailPresenterFactory(this));
        // Bind recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        recyclerView.setAdapter(adapter);
        // Replaces the linear manager set above, so the grid lays out the items: span count 3,
        // orientation 1 (vertical), not reversed. Seven items fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, 1, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Bind close click
        findViewById(R.id.celebrity_detail_view_close).setOnClickListener(ignore ->
                getUserAction().hide());
    }

    /**
     * Casts the value held by the Lazy to the lifecycle type; if the factory yields another type,
     * this fails with ClassCastException.
     */
    private CelebrityDetailLifecycle getUserAction() {
        return (CelebrityDetailLifecycle) userActionHolder.getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    /**
     * Super runs first, then the presenter is told, in the same order as attach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }
}
