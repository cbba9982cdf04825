/*
 * Implements CategoryRowScreen by writing presenter output straight into a CategoryRowView's
 * adapter, title view and main cell view.
 */
package app.home.categoryrow;

import app.home.transformation.cell.CellModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class CategoryRowBinder implements CategoryRowScreen {
    public final CategoryRowView view;

    public CategoryRowBinder(CategoryRowView view) {
        this.view = view;
    }

    @Override
    public void setCells(List<? extends Object> cells) {
        Intrinsics.checkNotNullParameter(cells, "cells");
        CategoryRowAdapter adapter = view.adapter;
        // Throws if the view has no adapter.
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(cells, "rows");
        adapter.setItems(cells);
        // Replaces the whole list and redraws every item rather than computing changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        view.titleView.setText(text);
    }

    @Override
    public void setMainCellViewModel(CellModel cellModel) {
        // A null model, which the presenter passes when the category has no transformation, is
        // handed on as is.
        view.mainCellView.setViewModel(cellModel);
    }
}
