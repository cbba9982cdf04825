/*
 * Sets up the home list adapter by registering three delegates when constructed:
 * CategoryListDelegate, CategoryRowDelegate and HomeRowsAdapterDelegate.
 */
package home;

import home.category.CategoryListDelegate;
import app.home.categoryrow.CategoryRowDelegate;
import app.home.rows.HomeRowsAdapterDelegate;

import java.util.List;

public final class HomeAdapter extends e.i.a.e_2<List<? extends Object>> {

    public HomeAdapter() {
        e.i.a.d_2 delegatesManager = this.a_5;
        delegatesManager.a(new CategoryListDelegate());
        delegatesManager.a(new CategoryRowDelegate());
        delegatesManager.a(new HomeRowsAdapterDelegate());
    }
}
