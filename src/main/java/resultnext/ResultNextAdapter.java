/*
 * Lets a list show ResultNextCellViewModel items as ResultNextCellView rows. An item is accepted
 * by its type alone, each holder gets a new full-width cell, and binding only hands the model to
 * that cell, whose presenter does the rest.
 */
package resultnext;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultNextAdapter extends e.i.a.b {

    public static final class ResultNextViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final ResultNextCellView view;

        public ResultNextViewHolder(ResultNextCellView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }
    }

    // creates the view holder
    @Override
    @NonNull
    public RecyclerView.ViewHolder c(@NonNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // The trailing 6 has bit 4 set (6 & 4 = 4), so the cell constructor uses 0 as defStyleAttr
        // whatever is passed.
        ResultNextCellView cellView = new ResultNextCellView(context, null, 0, 6);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each cell spans the list
        // width and sizes to its own layout.
        cellView.setLayoutParams((new RecyclerView.LayoutParams(-1, -2)));
        return new ResultNextViewHolder(cellView);
    }

    // tells whether the item belongs to this delegate
    @Override
    public boolean d(@NonNull @NotNull Object o, @NonNull @NotNull List l, int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(l, "l");
        // Position and list are ignored, so every ResultNextCellViewModel in the list is claimed
        // here.
        return o instanceof ResultNextCellViewModel;
    }

    // binds the item to the view holder
    @Override
    public void e(@NonNull @NotNull Object item, @NonNull @NotNull RecyclerView.ViewHolder viewHolder, @NonNull @NotNull List list) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The cast below relies on c having created the holder; a holder of any other type fails
        // with ClassCastException.
        Intrinsics.checkNotNullParameter(list, "list");
        ((ResultNextViewHolder) viewHolder).view.setViewModel((ResultNextCellViewModel) item);
    }
}
