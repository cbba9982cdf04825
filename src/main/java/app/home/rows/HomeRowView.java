/*
 * Horizontal RecyclerView row of highlight cells, inflated into a FrameLayout. Window attach and
 * detach, and each setViewModel call, go to a HomeRowUserAction that UserActionProvider builds on
 * first use. That presenter computes the cells, and HomeRowsBinder pushes them into this view's
 * adapter.
 */
package app.home.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ads.banner.AttributeParser;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.toonify.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRowView extends FrameLayout {

    public final View view;
    public final RecyclerView recyclerView;
    public final HomeRowsAdapter adapter;
    public final Lazy userActionLazy;

    public HomeRowView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defaultMask) {
        // attrs is not passed to the superclass. When bit 4 of defaultMask is set, defStyleAttr is
        // replaced by 0: with mask 6, 6 & 4 = 4 is non-zero, so 0 is used.
        super(context, null, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as root attaches the inflated layout to this FrameLayout, and the call
        // returns this view as the root.
        this.view = View.inflate(context, R.layout.home_view_transformation_highlight_row_view, this);
        View recyclerViewView = this.view.findViewById(R.id.home_view_transformation_highlight_row_view_recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerViewView, "view.findViewById<T>(id)");
        this.recyclerView = (RecyclerView)recyclerViewView;
        this.adapter = new HomeRowsAdapter();
        // The user action is not built here; the Lazy builds it on the first getUserAction call
        // and returns that same object afterwards.
        this.userActionLazy = AttributeParser.lazy(new UserActionProvider(this));
        RecyclerView rowRecyclerView = this.recyclerView;
        // Orientation 0 is horizontal, and false keeps normal item order, so cells scroll sideways
        // from the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        rowRecyclerView.setLayoutManager(layoutManager);
        rowRecyclerView.setAdapter(this.adapter);
    }

    private final HomeRowUserAction getUserAction() {
        return (HomeRowUserAction)this.userActionLazy.getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first, so the view is attached before the presenter is notified.
        this.getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Forwarded so the user action can undo whatever it set up in onAttachedToWindow.
        this.getUserAction().onDetachedFromWindow();
    }

    /**
     * Each new model is handed straight to the presenter, which rebuilds the whole cell list.
     */
    public final void setViewModel(HighlightedRowViewModel homeViewTransformationHighlightedRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewTransformationHighlightedRowViewModel, "homeViewTransformationHighlightedRowViewModel");
        this.getUserAction().onRowModelChanged(homeViewTransformationHighlightedRowViewModel);
    }
}
