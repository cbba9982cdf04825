/*
 * Connects HighlightedRowPresenter's output to a HomeRowView by assigning the new cells to the row
 * adapter's b field.
 */
package app.home.rows;

import app.home.transformation.highlight.HighlightCellViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeRowsBinder implements HomeRowsListener {

    public final HomeRowView view;

    @Override
    public void onCellsChanged(List<HighlightCellViewModel> cells) {
        Intrinsics.checkNotNullParameter(cells, "cells");
        HomeRowsAdapter adapter = this.view.adapter;
        adapter.b = cells;
        // notifyDataSetChanged makes the RecyclerView rebind every visible cell, since no
        // finer-grained change is reported.
        adapter.notifyDataSetChanged();
    }

    public HomeRowsBinder(HomeRowView view) {
        this.view = view;
    }
}
