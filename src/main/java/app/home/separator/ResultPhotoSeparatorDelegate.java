package app.home.separator;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import g.p.c.h_2;

import java.util.List;

public final class ResultPhotoSeparatorDelegate extends e.i.a.b {

    public static final class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public SeparatorViewHolder(ResultPhotoSeparatorView view) {
            super(view);
            h_2.e(view, "view");
        }
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        h_2.e(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        h_2.d(context, "viewGroup.context");
        // Width -1 is match parent and height -2 is wrap content, so the separator spans the list.
        ResultPhotoSeparatorView separatorView = new ResultPhotoSeparatorView(context, null, 0, 6);
        separatorView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new SeparatorViewHolder(separatorView);
    }

    @Override
    public boolean d(Object o, List l, int position) {
        h_2.e(o, "o");
        h_2.e(l, "l");
        // Handles only ResultPhotoSeparatorItem instances.
        return o instanceof ResultPhotoSeparatorItem;
    }

    @Override
    public void e(Object item, RecyclerView.ViewHolder holder, List payloads) {
        // Nothing is bound. The item carries no data, so the holder keeps no reference to its
        // view.
        SeparatorViewHolder viewHolder = (SeparatorViewHolder) holder;
        h_2.e(item, "item");
        h_2.e(viewHolder, "viewHolder");
        h_2.e(payloads, "list");
    }
}
