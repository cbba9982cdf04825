/*
 * Delegate for result photo separators. It builds a full-width separator view, accepts only
 * ResultPhotoSeparatorItem items, and binds nothing, since the separator shows no data.
 */
package app.home.separator;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultPhotoSeparatorDelegate extends e.i.a.b {

    public static final class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public SeparatorViewHolder(ResultPhotoSeparatorView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // Mask 6 has bit 4 set, so the view uses style attribute 0.
        ResultPhotoSeparatorView separatorView = new ResultPhotoSeparatorView(context, null, 0, 6);
        // -1 fills the parent's width and -2 wraps the height.
        separatorView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new SeparatorViewHolder(separatorView);
    }

    @Override
    public boolean d(Object o, List l, int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(l, "l");
        return o instanceof ResultPhotoSeparatorItem;
    }

    @Override
    public void e(Object item, RecyclerView.ViewHolder holder, List payloads) {
        // The holder is cast before the checks run, so a holder of another type throws
        // ClassCastException before the item is examined.
        SeparatorViewHolder viewHolder = (SeparatorViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "list");
    }
}
