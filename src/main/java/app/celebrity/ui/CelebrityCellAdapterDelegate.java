/*
 * Builds and fills list cells for celebrity items. c creates a CelebrityCellView, sets its size to
 * wrap its content and wraps it in a holder. d accepts an item only if it is a
 * CelebrityCellViewModel. e hands the item to the cell's setViewModel, which passes it to the
 * cell's user action through bind.
 */
package app.celebrity.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CelebrityCellAdapterDelegate extends e.i.a.b {
    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // A mask of 6 has the 4 bit set, so the view's constructor passes default style attribute
        // 0 to its parent class.
        CelebrityCellView cellView = new CelebrityCellView(context, null, 0, 6);
        // -2 is WRAP_CONTENT, used here for both width and height.
        cellView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
        return new CelebrityCellViewHolder(cellView);
    }

    @Override
    public boolean d(Object o, List l, int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(l, "l");
        // The decision rests only on the item's type; the list and position are ignored.
        return o instanceof CelebrityCellViewModel;
    }

    @Override
    public void e(Object item, RecyclerView.ViewHolder viewHolder, List list) {
        // The casts below depend on d having accepted only CelebrityCellViewModel items and on c
        // having created every holder.
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");
        ((CelebrityCellViewHolder)viewHolder).cellView.setViewModel((CelebrityCellViewModel)item);
    }

    /**
     * Holds the cell view so that e can reach it without a lookup.
     */
    public static final class CelebrityCellViewHolder extends RecyclerView.ViewHolder {
        public final CelebrityCellView cellView;

        public CelebrityCellViewHolder(CelebrityCellView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.cellView = view;
        }
    }
}
