/*
 * Adapter for the recent-photo list. PhotoSelectionRecentCellDelegate is its only registered
 * delegate, so it renders each item passed through PhotoSelectionScreenImpl.setCells.
 */
package app.photoselection;

import app.photo.selection.PhotoSelectionRecentCellDelegate;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class PhotoCellAdapter extends ListDelegationAdapter<List<? extends Object>> {
    public PhotoCellAdapter() {
        // The double cast through the raw AdapterDelegate type lets this delegate be registered
        // for an item list of List<? extends Object>.
        delegatesManager.addDelegate((AdapterDelegate<List<? extends Object>>) (AdapterDelegate) new PhotoSelectionRecentCellDelegate());
    }
}
