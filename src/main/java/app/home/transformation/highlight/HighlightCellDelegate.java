/*
 * Supplies list rows for highlight cells: c builds a fresh cell view inside a view holder, d
 * claims items that are HighlightCellViewModel instances, and e hands the bound item to the cell,
 * which forwards it to its user-action handler.
 */
package app.home.transformation.highlight;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightCellDelegate extends e.i.a.b {

    /**
     * Keeps a typed reference to the cell view so binding can reach it without casting itemView.
     */
    public static final class HighlightCellViewHolder extends RecyclerView.ViewHolder {
        public final HighlightCellView cellView;

        public HighlightCellViewHolder(HighlightCellView homeViewTransformationHighlightedCellView) {
            super(homeViewTransformationHighlightedCellView);
            Intrinsics.checkNotNullParameter(homeViewTransformationHighlightedCellView, "view");
            this.cellView = homeViewTransformationHighlightedCellView;
        }
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        HighlightCellView homeViewTransformationHighlightedCellView = new HighlightCellView(context, null, 0, 6);
        // -2 is WRAP_CONTENT, so each cell sizes to its content in both directions.
        homeViewTransformationHighlightedCellView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
        return new HighlightCellViewHolder(homeViewTransformationHighlightedCellView);
    }

    @Override
    public boolean d(Object obj, List list, int position) {
        Intrinsics.checkNotNullParameter(obj, "o");
        Intrinsics.checkNotNullParameter(list, "l");
        // Only the item's type decides the match; the list is only null-checked and the position
        // is unused.
        return obj instanceof HighlightCellViewModel;
    }

    @Override
    public void e(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        // The cast relies on every holder given to e having been built by c, and the item cast
        // relies on d having accepted the item.
        HighlightCellViewHolder holder = (HighlightCellViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");
        holder.cellView.setViewModel((HighlightCellViewModel) obj);
    }
}
