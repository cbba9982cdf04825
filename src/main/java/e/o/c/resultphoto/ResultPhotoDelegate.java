package e.o.c.resultphoto;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import e.i.a.b;

import g.p.c.h_2;

import java.util.List;

/**
 * The list adapter delegate for ResultPhotoOptions rows.
 */
public final class ResultPhotoDelegate extends b {

    @Override
    public boolean d(Object o, List l, int position) {
        h_2.e(o, "o");
        h_2.e(l, "l");
        // Only ResultPhotoOptions items are handled; position and payload are ignored.
        return o instanceof ResultPhotoOptions;
    }

    @Override
    public void e(Object item, RecyclerView.ViewHolder viewHolder, List list) {
        // Nothing is bound here; the view loads its own photo when it is attached to the window.
        h_2.e(item, "item");
        h_2.e(viewHolder, "viewHolder");
        h_2.e(list, "list");
    }

    @Override
    public RecyclerView.ViewHolder c(ViewGroup viewGroup) {
        h_2.e(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        h_2.d(context, "viewGroup.context");

        // Passing 6 sets bit 4, so the default style is 0.
        ResultPhotoView2 resultPhotoView = new ResultPhotoView2(context, null, 0, 6);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        resultPhotoView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ResultPhotoViewHolder(resultPhotoView);
    }

    public static final class ResultPhotoViewHolder extends RecyclerView.ViewHolder {
        public ResultPhotoViewHolder(ResultPhotoView2 view) {
            super(view);
            h_2.e(view, "view");
        }
    }
}
