// Stand-in name for adapterdelegates4's AdapterDelegatesManager: a(delegate) = addDelegate(delegate).
package e.i.a;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

public class d_2<T> extends AdapterDelegatesManager<T> {

    public d_2<T> a(AdapterDelegate<T> delegate) {
        addDelegate(delegate);
        return this;
    }
}
