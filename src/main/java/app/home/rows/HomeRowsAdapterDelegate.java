/*
 * Lets a list of row models show HomeRowView rows. c builds a holder around a new full-width row,
 * d claims items that are HighlightedRowViewModel, and e passes such an item to the holder's row
 * through setViewModel.
 */
package app.home.rows;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeRowsAdapterDelegate extends e.i.a.b {

    public HomeRowsAdapterDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // Mask 6 has bit 4 set, so HomeRowView uses a defStyleAttr of 0. The -1 and -2 below are
        // MATCH_PARENT width and WRAP_CONTENT height.
        HomeRowView rowView = new HomeRowView(context, null, 0, 6);
        rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RowViewHolder(rowView);
    }

    @Override
    public boolean d(Object o, List l, int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(l, "l");
        // Only the item's type decides; the list and position are not consulted.
        return o instanceof HighlightedRowViewModel;
    }

    @Override
    public void e(Object item, RecyclerView.ViewHolder viewHolder, List list) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");
        // Both casts depend on d having accepted the item and c having made the holder; any other
        // pairing throws ClassCastException.
        HighlightedRowViewModel viewModel = (HighlightedRowViewModel)item;
        RowViewHolder rowViewHolder = (RowViewHolder)viewHolder;
        rowViewHolder.rowView.setViewModel(viewModel);
    }

    /**
     * Holds the row so that binding can reach setViewModel without searching the view tree.
     */
    public static final class RowViewHolder extends RecyclerView.ViewHolder {

        public final HomeRowView rowView;

        public RowViewHolder(HomeRowView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rowView = view;
        }
    }
}
