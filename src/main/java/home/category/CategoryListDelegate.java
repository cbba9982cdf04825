/*
 * Adapter delegate that draws each HomeViewCategoryListRowViewModel as a HomeCategoryListRowView.
 * It creates the row view, accepts only that model type and passes the bound model to the row,
 * which forwards it to its presenter.
 */
package home.category;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryListDelegate extends AbsListItemAdapterDelegate {
    /**
     * The holder keeps the typed row view so binding needs no lookup.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final HomeCategoryListRowView view;

        public ViewHolder(HomeCategoryListRowView homeCategoryListRowView) {
            super(homeCategoryListRowView);
            Intrinsics.checkNotNullParameter(homeCategoryListRowView, "view");
            this.view = homeCategoryListRowView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // Mask 6 includes the value 4, so the row ignores the 0 passed here and uses default style
        // 0: 6 & 4 = 4, which is not 0.
        HomeCategoryListRowView homeCategoryListRowView = new HomeCategoryListRowView(context, null, 0, 6);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        homeCategoryListRowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ViewHolder(homeCategoryListRowView);
    }

    @Override
    public boolean isForViewType(Object obj, List list, int position) {
        Intrinsics.checkNotNullParameter(obj, "o");
        Intrinsics.checkNotNullParameter(list, "l");
        // Only the item's type decides; the list and the position are not used.
        return obj instanceof HomeViewCategoryListRowViewModel;
    }

    @Override
    public void onBindViewHolder(Object obj, RecyclerView.ViewHolder holder, List list) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "list");
        // The holder is always the one that onCreateViewHolder built, so the cast matches.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.view.setViewModel((HomeViewCategoryListRowViewModel) obj);
    }
}
