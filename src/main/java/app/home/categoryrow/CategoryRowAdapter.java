/*
 * Adapter for the row's horizontal list, whose items are drawn by two registered delegates, one
 * for transformation cells and one for the trailing more cell; each item goes to the delegate that
 * claims its type.
 */
package app.home.categoryrow;

import app.home.transformation.HomeTransformationAdapter;
import app.homecell.HomeMoreCellAdapter;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class CategoryRowAdapter extends ListDelegationAdapter<List<? extends Object>> {
    {
        AdapterDelegatesManager delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(new HomeTransformationAdapter());
        delegatesManager.addDelegate(new HomeMoreCellAdapter());
    }
}
