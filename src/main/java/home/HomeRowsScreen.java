/*
 * Home screen backed by a HomeView: setRows puts the given list into the view's HomeAdapter and
 * then notifies the adapter.
 */
package home;

import androidx.annotation.NonNull;

import com.ralvalor.toonify.home_view.HomeView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class HomeRowsScreen implements HomeScreen {

    public final HomeView view;

    public HomeRowsScreen(HomeView view) {
        this.view = view;
    }

    @Override
    public void setRows(@NonNull List<?> rows) {
        Intrinsics.checkNotNullParameter(rows, "rows");

        HomeAdapter adapter = view.adapter;
        // A HomeView without an adapter makes this throw NullPointerException. The list is stored
        // by reference, not copied.
        Objects.requireNonNull(adapter);
        // replace the delegation adapter's items
        adapter.b = rows;
        adapter.notifyDataSetChanged();
    }
}
