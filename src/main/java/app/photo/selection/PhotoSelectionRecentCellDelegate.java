/*
 * Supplies RecyclerView cells for recent photos. c builds a PhotoSelectionRecentCellView in a
 * holder, d accepts only PhotoSelectionRecentCellViewModel items, and e passes the item to the
 * holder's view, whose presenter loads the image and sets the border.
 */
package app.photo.selection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import e.i.a.b;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSelectionRecentCellDelegate extends b {

    /**
     * defaultsMask 6 has bit 4 set (6 & 4 = 4), so the view's style attribute is 0; width and
     * height wrap their content.
     */
    @Override
    public RecyclerView.ViewHolder c(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        final PhotoSelectionRecentCellView photoCellView
                = new PhotoSelectionRecentCellView(viewGroup.getContext(), null, 0, 6);
        photoCellView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        return new PhotoSelectionRecentCellViewHolder(photoCellView);
    }

    /**
     * Type alone decides the match; list and position are not read beyond the null check.
     */
    @Override
    public boolean d(final Object o, final List list, final int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(list, "l");
        return o instanceof PhotoSelectionRecentCellViewModel;
    }

    /**
     * The casts succeed only for a PhotoSelectionRecentCellViewModel item and a holder built by c;
     * any other pair throws ClassCastException.
     */
    @Override
    public void e(final Object item,
                  final RecyclerView.ViewHolder viewHolder,
                  final List list) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");

        ((PhotoSelectionRecentCellViewHolder) viewHolder).cellView
                .setViewModel((PhotoSelectionRecentCellViewModel) item);
    }

    /**
     * Holds the typed cell so e can bind without casting itemView.
     */
    public static final class PhotoSelectionRecentCellViewHolder extends RecyclerView.ViewHolder {
        public final PhotoSelectionRecentCellView cellView;

        public PhotoSelectionRecentCellViewHolder(PhotoSelectionRecentCellView cellView) {
            super(cellView);
            Intrinsics.checkNotNullParameter(cellView, "view");
            this.cellView = cellView;
        }
    }
}
