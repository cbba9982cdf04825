/*
 * Adapter for the cells of one horizontal category row; its list is replaced through
 * CategoryRowsScreen.setCells.
 */
package home.category;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import app.home.category.CategoryListCellDelegate;

import java.util.List;

public final class CategoryListAdapter extends ListDelegationAdapter<List<? extends Object>> {
    public CategoryListAdapter() {
        // One CategoryListCellDelegate draws every cell.
        delegatesManager.addDelegate((AdapterDelegate<List<? extends Object>>) ((AdapterDelegate) new CategoryListCellDelegate()));
    }
}
