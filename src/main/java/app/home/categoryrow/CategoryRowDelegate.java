/*
 * Adapter delegate that turns CategoryRowViewModel items of an outer list into CategoryRowView
 * rows: it creates a full-width row for each view holder and hands each bound item to the row,
 * whose presenter then fills it.
 */
package app.home.categoryrow;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryRowDelegate extends AbsListItemAdapterDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // Mask 6 has bit 4 set, so the row constructor uses a default style of 0 instead of the
        // value passed.
        CategoryRowView view = new CategoryRowView(context, null, 0, 6);
        // Full width, with height sized to content, inside the parent list.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));

        return new ViewHolder(view);
    }

    @Override
    public boolean isForViewType(Object o, List l, int position) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(l, "l");
        // Only row view models claim this delegate; other item types go to other delegates.
        return o instanceof CategoryRowViewModel;
    }

    @Override
    public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");
        // Rebinding a recycled row to the same category is skipped by the presenter, since models
        // are equal by id.
        viewHolder.view.setViewModel((CategoryRowViewModel) item);
    }

    /**
     * Keeps a typed reference to the row so binding needs no view cast.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryRowView view;

        public ViewHolder(CategoryRowView view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }
    }
}
