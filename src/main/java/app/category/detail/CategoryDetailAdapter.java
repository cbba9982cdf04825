/*
 * Adapter delegate for transformation cells: it creates each cell and its holder, accepts only
 * CellViewModel items, and binds an item by passing it to the cell, whose presenter decides
 * whether the image must reload.
 */
package app.category.detail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import e.i.a.b;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDetailAdapter extends b {

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // The flag value 6 has bit 4 set, so the cell uses 0 as its style attribute; attrs is null
        // in any case.
        CategoryDetailTransformationCell cell = new CategoryDetailTransformationCell(context, null, 0, 6);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the cell fills the list width and its
        // height follows its content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new TransformationCellViewHolder(cell);
    }

    @Override
    public boolean d(Object o, List l, int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(l, "l");
        // The result depends only on the item's type; the list and position are not used.
        return o instanceof CellViewModel;
    }

    @Override
    public void e(Object item, final RecyclerView.ViewHolder viewHolder, List list) {
        // The cast comes before the null checks, so a holder not created by c fails here with a
        // ClassCastException.
        TransformationCellViewHolder holder = (TransformationCellViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");
        holder.cell.setViewModel((CellViewModel) item);
    }

    public static final class TransformationCellViewHolder extends RecyclerView.ViewHolder {

        public final CategoryDetailTransformationCell cell;

        public TransformationCellViewHolder(CategoryDetailTransformationCell view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            cell = view;
        }
    }
}
