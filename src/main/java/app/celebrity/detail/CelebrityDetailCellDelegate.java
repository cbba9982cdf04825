/*
 * Supplies RecyclerView cells for CelebrityDetailCellViewModel items. c builds a
 * CelebrityDetailCellView wrapped in a holder, d accepts an item only when it is that view model
 * type, and e hands the item to the holder's view, whose presenter then does the loading.
 */
package app.celebrity.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import e.i.a.b;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrityDetailCellDelegate extends b {

    /**
     * Passes 6 as defaultsMask, so 6 & 4 is non-zero and the view uses style attribute 0; both
     * layout sizes wrap the content.
     */
    @Override
    public RecyclerView.ViewHolder c(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        final CelebrityDetailCellView celebrityDetailCellView
                = new CelebrityDetailCellView(viewGroup.getContext(), null, 0, 6);
        celebrityDetailCellView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        return new CelebrityDetailCellViewHolder(celebrityDetailCellView);
    }

    /**
     * The match depends on type alone; list and position are not read beyond the null check.
     */
    @Override
    public boolean d(final Object o, final List list, final int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(list, "l");
        return o instanceof CelebrityDetailCellViewModel;
    }

    /**
     * The casts hold only for a CelebrityDetailCellViewModel item and a holder built by c; any
     * other pairing throws ClassCastException.
     */
    @Override
    public void e(final Object item,
                  final RecyclerView.ViewHolder viewHolder,
                  final List list) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");

        ((CelebrityDetailCellViewHolder) viewHolder).cellView
                .setViewModel((CelebrityDetailCellViewModel) item);
    }

    /**
     * Keeps the typed cell view so e can reach setViewModel without casting itemView.
     */
    public static final class CelebrityDetailCellViewHolder extends RecyclerView.ViewHolder {
        public final CelebrityDetailCellView cellView;

        public CelebrityDetailCellViewHolder(CelebrityDetailCellView cellView) {
            super(cellView);
            Intrinsics.checkNotNullParameter(cellView, "view");
            this.cellView = cellView;
        }
    }
}
