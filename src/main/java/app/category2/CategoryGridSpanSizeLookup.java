/*
 * Gives the grid a span size for each position by checking the type of the item at that position
 * in the adapter's b list.
 */
package app.category2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.category.detail.CellViewModel;

import com.ralvalor.toonify.category_detail_view.CategoryDetailView;

import java.util.List;

public final class CategoryGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CategoryDetailView view;

    public CategoryGridSpanSizeLookup(CategoryDetailView categoryDetailView) {
        this.view = categoryDetailView;
    }

    /**
     * position must be valid for the list in adapter.b, which showCells replaces before notifying
     * the adapter.
     */
    @Override
    public int getSpanSize(int position) {
        // the header cell takes two spans, every other cell one
        return ((List) this.view.adapter.b).get(position) instanceof CellViewModel ? 2 : 1;
    }
}
