/*
 * Relays category changes from the category detail view manager to the presenter, which rebuilds
 * the screen title on each change.
 */
package app.categorydetail;

import app.category2.CategoryDetailViewManager;

public final class CategoryChangeListener implements CategoryDetailViewManager.CategoryChangeListener {
    public final CategoryDetailPresenter presenter;

    public CategoryChangeListener(CategoryDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCategoryChanged() {
        this.presenter.updateTitle();
    }
}
