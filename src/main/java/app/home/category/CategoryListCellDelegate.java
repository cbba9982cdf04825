/*
 * Delegate for category cells. It builds a cell view inside a holder, accepts only
 * CategoryCellViewModel items, and binds an item by passing its view model to the cell, which
 * forwards it to the presenter.
 */
package app.home.category;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryListCellDelegate extends e.i.a.b {

    /**
     * Keeps the typed cell, so binding needs no cast of the item view.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryListCellView cellView;

        public CategoryViewHolder(CategoryListCellView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.cellView = view;
        }
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // The mask 6 has bit 4 set, so the cell is created with style attribute 0.
        CategoryListCellView cellView = new CategoryListCellView(context, null, 0, 6);
        // -2 means wrap-content for both width and height, so each cell sizes to its content.
        cellView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
        return new CategoryViewHolder(cellView);
    }

    @Override
    public boolean d(Object obj, List list, int position) {
        Intrinsics.checkNotNullParameter(obj, "o");
        Intrinsics.checkNotNullParameter(list, "l");
        // The list and position are not consulted; the match depends only on the item's class.
        return obj instanceof CategoryCellViewModel;
    }

    @Override
    public void e(Object item, RecyclerView.ViewHolder holder, List payloads) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "list");
        CategoryListCellView categoryListCellView = viewHolder.cellView;
        CategoryCellViewModel viewModel = (CategoryCellViewModel) item;
        categoryListCellView.setViewModel(viewModel);
    }
}
