/*
 * Adapter for the celebrity detail list. CelebrityDetailCellDelegate is its only registered
 * delegate, so it renders every item that CelebrityDetailViewImpl.setCells supplies.
 */
package app.celebrity;

import app.celebrity.detail.CelebrityDetailCellDelegate;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class CelebrityCellAdapter extends ListDelegationAdapter<List<? extends Object>> {
    public CelebrityCellAdapter() {
        // The double cast through the raw AdapterDelegate type lets this delegate be registered
        // for an item list of List<? extends Object>.
        delegatesManager.addDelegate((AdapterDelegate<List<? extends Object>>) (AdapterDelegate) new CelebrityDetailCellDelegate());
    }
}
