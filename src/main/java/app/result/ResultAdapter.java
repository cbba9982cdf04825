/*
 * Recycler adapter for the result screen list, whose items are built by
 * ResultPresenter.refreshItems.
 */
package app.result;

import app.home.separator.ResultPhotoSeparatorDelegate;
import e.o.c.resultphoto.ResultPhotoDelegate;
import resultnext.ResultNextAdapter;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class ResultAdapter extends ListDelegationAdapter<List<? extends Object>> {
    public ResultAdapter() {
        // Three delegates are registered on the inherited delegatesManager, and each list item is
        // drawn by the registered delegate that accepts it.
        AdapterDelegatesManager delegates = this.delegatesManager;
        delegates.addDelegate(new ResultPhotoDelegate());
        delegates.addDelegate(new ResultPhotoSeparatorDelegate());
        delegates.addDelegate(new ResultNextAdapter());
    }
}
