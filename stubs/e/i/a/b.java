// Stand-in name for adapterdelegates4's AbsListItemAdapterDelegate under the short name the project's delegates
// extend: d = isForViewType(item, items, position), c = onCreateViewHolder(parent), e = onBindViewHolder(item,
// holder, payloads). Hands on to the served library (com.hannesdorfmann:adapterdelegates4).
package e.i.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class b extends c_2<List<Object>> {

    public abstract boolean d(Object item, List items, int position);

    public abstract RecyclerView.ViewHolder c(ViewGroup parent);

    public abstract void e(Object item, RecyclerView.ViewHolder holder, List payloads);

    @Override
    protected final boolean isForViewType(List<Object> items, int position) {
        return d(items.get(position), items, position);
    }

    @Override
    protected final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return c(parent);
    }

    @Override
    protected final void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        e(items.get(position), holder, payloads);
    }
}
