/*
 * Puts cell view models into the adapter of one HomeCategoryListRowView.
 */
package home.category;

import app.home.category.CategoryCellViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class CategoryRowsScreen implements CategoryRowsView {
    public final HomeCategoryListRowView view;

    public CategoryRowsScreen(HomeCategoryListRowView view) {
        this.view = view;
    }

    @Override
    public void setCells(List<CategoryCellViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "cells");
        CategoryListAdapter adapter = view.adapter;
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(list, "rows");
        // The whole list is swapped, and notifyDataSetChanged redraws every cell rather than
        // animating the changes.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }
}
