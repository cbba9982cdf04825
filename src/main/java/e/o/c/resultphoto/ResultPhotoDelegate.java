/*
 * Lets a list adapter show ResultPhotoOptions items. It claims those items and builds a full-width
 * ResultPhotoView2 in a holder. It binds nothing, since the view obtains its content through its
 * own presenter.
 */
package e.o.c.resultphoto;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import e.i.a.b;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultPhotoDelegate extends b {

    @Override
    public boolean d(Object o, List l, int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(l, "l");
        // Matching uses the item's type alone; the list and position are ignored.
        return o instanceof ResultPhotoOptions;
    }

    @Override
    public void e(Object item, RecyclerView.ViewHolder viewHolder, List list) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");

        // Port 6 has bit 4 set (6 & 4 = 4), so the view uses style 0.
        ResultPhotoView2 resultPhotoView = new ResultPhotoView2(context, null, 0, 6);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        resultPhotoView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ResultPhotoViewHolder(resultPhotoView);
    }

    public static final class ResultPhotoViewHolder extends RecyclerView.ViewHolder {
        public ResultPhotoViewHolder(ResultPhotoView2 view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
