/*
 * A category detail screen made of a container and a RecyclerView. The RecyclerView shows a
 * CategoryDetailAdapter's items in a two column grid, and a custom span lookup decides how wide
 * each item is. A lifecycle presenter is built lazily from this view and is started and stopped
 * with window attach and detach. The adapter belongs to this view, so other code fills it through
 * the public field.
 */
package com.ralvalor.toonify.category_detail_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.category2.CategoryDetailAdapter;
import app.category2.CategoryDetailLifecycle;
import app.category2.CategoryDetailScreenProvider;
import app.category2.CategoryGridSpanSizeLookup;

import kotlin.Lazy;

public final class CategoryDetailView extends FrameLayout {
    public static final int DEFAULT_STYLE_ATTR = 0;
    public final View rootView;
    public final View containerView;
    public final RecyclerView recyclerView;
    public final CategoryDetailAdapter adapter;
    public final Lazy userActionLazy;

    public CategoryDetailView(final Context context, final AttributeSet attr) {
        super(context, attr, 0);
        this.rootView = inflate(context, R.layout.category_detail_view, this);
        containerView = this.rootView.findViewById(R.id.category_detail_view_container);
        recyclerView = (RecyclerView)this.rootView.findViewById(R.id.category_detail_view_recycler_view);
        // Each view makes its own adapter, so its items belong to this instance alone and start
        // out empty.
        adapter = new CategoryDetailAdapter();
        this.userActionLazy = AttributeParser.lazy(new CategoryDetailScreenProvider(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        this.recyclerView.setAdapter(this.adapter);
        // The grid has 2 spans, orientation 1 (vertical) and no reversal. The lookup gives each
        // position a span size of 1 or 2, so an item of size 2 fills a whole row and two items of
        // size 1 sit side by side.
        GridLayoutManager glm = new GridLayoutManager(context, 2, 1, false);
        // The lookup gets this view, so it can check the adapter's items when it decides each span
        // size.
        glm.setSpanSizeLookup(new CategoryGridSpanSizeLookup(this));
        this.recyclerView.setLayoutManager(glm);
    }

    private final CategoryDetailLifecycle getUserAction() {
        return (CategoryDetailLifecycle)this.userActionLazy.getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is created here if nothing has asked for it yet. Attach is its start
        // signal and detach below is its stop signal.
        this.getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }
}
