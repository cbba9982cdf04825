/*
 * Adapter for the celebrity list on the photo-selection screen. CelebrityCellAdapterDelegate is
 * its only registered delegate and renders each celebrity cell.
 */
package app.photoselection;

import app.celebrity.ui.CelebrityCellAdapterDelegate;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class PhotoSelectionCellAdapter extends ListDelegationAdapter<List<? extends Object>> {
    public PhotoSelectionCellAdapter() {
        // The double cast through the raw AdapterDelegate type lets this delegate be registered
        // for an item list of List<? extends Object>.
        delegatesManager.addDelegate((AdapterDelegate<List<? extends Object>>) (AdapterDelegate) new CelebrityCellAdapterDelegate());
    }
}
