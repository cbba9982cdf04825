/*
 * Adapter delegate that lets a RecyclerView list show HomeCellMoreViewModel items as more cells.
 * isForViewType claims those items, onCreateViewHolder builds a wrap-content HomeMoreCellView, and
 * onBindViewHolder hands the item to that view, which passes it on to its click action.
 */
package app.homecell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

public final class HomeMoreCellAdapter extends AbsListItemAdapterDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // Mask 6 has the 4 bit set (6 & 4 = 4), so the constructor replaces defStyleAttr with 0.
        HomeMoreCellView moreView = new HomeMoreCellView(context, null, 0, 6);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        moreView.setLayoutParams(params);
        return new HomeMoreViewHolder(moreView);
    }

    @Override
    public boolean isForViewType(@NonNull Object o, @NonNull List l, int position) {
        return o instanceof HomeCellMoreViewModel;
    }

    /**
     * Both casts rely on the delegate receiving only items it claimed in isForViewType and holders
     * it made in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List list) {
        ((HomeMoreCellAdapter.HomeMoreViewHolder) viewHolder).moreView.setViewModel((HomeCellMoreViewModel) item);
    }

    public static final class HomeMoreViewHolder extends RecyclerView.ViewHolder {
        public final HomeMoreCellView moreView;

        public HomeMoreViewHolder(@NonNull HomeMoreCellView moreView) {
            super((View) moreView);

            this.moreView = moreView;
        }
    }
}
