// Stand-in name for adapterdelegates4's ListDelegationAdapter, with the fields the project writes:
// a_5 = delegatesManager, b = items. Hands every call on to the served AdapterDelegatesManager.
package e.i.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class e_2<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public d_2<T> a_5 = new d_2<>();
    public T b;

    @Override
    public int getItemCount() {
        return b == null ? 0 : b.size();
    }

    @Override
    public int getItemViewType(int position) {
        return a_5.getItemViewType(b, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a_5.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a_5.onBindViewHolder(b, position, holder);
    }
}
