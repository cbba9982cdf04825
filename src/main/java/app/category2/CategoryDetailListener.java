/*
 * Reacts to category changes: when a new category id arrives it rebuilds the presenter's cells,
 * then it refreshes visibility, which hides the view once the id is null.
 */
package app.category2;

import java.util.Objects;

public final class CategoryDetailListener implements CategoryDetailViewManager.CategoryChangeListener {
    public final CategoryDetailPresenter screenModel;

    public CategoryDetailListener(CategoryDetailPresenter categoryDetailPresenter) {
        this.screenModel = categoryDetailPresenter;
    }

    @Override
    public void onCategoryChanged() {
        CategoryDetailPresenter categoryDetailPresenter = this.screenModel;
        String categoryId = categoryDetailPresenter.viewManager.getCategoryId();
        // A null id keeps the previous selectedCategory and cells, so closing does not empty the
        // list while the view slides out.
        if (categoryId != null) {
            CategoryDetailViewModel categoryDetailViewModel = new CategoryDetailViewModel(categoryId);
            // Equality compares only categoryId, so reopening the same category skips the rebuild.
            if (!Objects.equals(categoryDetailViewModel, categoryDetailPresenter.selectedCategory)) {
                categoryDetailPresenter.selectedCategory = categoryDetailViewModel;
                categoryDetailPresenter.updateCells();
            }
        }
        // Runs for null ids too, with animated set to true, so both opening and closing slide.
        this.screenModel.updateVisibility(true);
    }
}
