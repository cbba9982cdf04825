/*
 * Presenter for a category row: it turns the row model's category ids into cell view models and
 * hands them to its CategoryRowsView.
 */
package home.category;

import kotlin.collections.CollectionsKt;

import app.home.category.CategoryCellViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryListPresenter implements CategoryUserAction {
    public final CategoryRowsView screen;

    public CategoryListPresenter(CategoryRowsView categoryRowsView) {
        Intrinsics.checkNotNullParameter(categoryRowsView, "screen");
        this.screen = categoryRowsView;
    }

    @Override // home.category.CategoryUserAction
    public void bindViewModel(HomeViewCategoryListRowViewModel homeViewCategoryListRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewCategoryListRowViewModel, "homeViewCategoryListRowViewModel");
        CategoryRowsView categoryRowsView = this.screen;
        ArrayList arrayList = new ArrayList();
        Iterable iterable = homeViewCategoryListRowViewModel.categoryIds;
        // For a Collection, collectionSizeOrDefault returns its size, so the list starts with
        // exactly the needed capacity.
        ArrayList cells = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            cells.add(new CategoryCellViewModel((String) it.next()));
        }
        arrayList.addAll(cells);
        categoryRowsView.setCells(arrayList);
    }

    @Override // home.category.CategoryUserAction
    public void onAttachedToWindow() {
    }

    @Override // home.category.CategoryUserAction
    public void onDetachedFromWindow() {
    }
}
