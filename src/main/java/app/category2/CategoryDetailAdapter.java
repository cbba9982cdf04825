/*
 * Builds the category detail list adapter by passing app.category.detail.CategoryDetailAdapter and
 * then TransformationCellAdapter to a_5.a, in that order.
 */
package app.category2;

import app.categorydetail.cell.TransformationCellAdapter;


import java.util.List;

public final class CategoryDetailAdapter extends e.i.a.e_2<List<? extends Object>> {
    public CategoryDetailAdapter() {
        e.i.a.d_2 delegatesManager = this.a_5;
        delegatesManager.a(new app.category.detail.CategoryDetailAdapter());
        delegatesManager.a(new TransformationCellAdapter());
    }
}
