// Stand-in name for adapterdelegates4's AdapterDelegate (served library com.hannesdorfmann:adapterdelegates4).
package e.i.a;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public abstract class c_2<T> extends AdapterDelegate<T> {
}
