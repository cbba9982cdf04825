/*
 * Click action for the more cell: it holds the latest view model and, on each click, sends that
 * model's category id to the category detail view manager it was given.
 */
package app.homecell;

import androidx.annotation.NonNull;

import app.category2.CategoryDetailViewManager;

import java.util.Objects;

public final class CategoryDetailUserAction implements CellUserAction {
    @NonNull
    public final CategoryDetailViewManager categoryDetailManager;
    public HomeCellMoreViewModel viewModel;

    public CategoryDetailUserAction(@NonNull CategoryDetailViewManager categoryDetailViewManager) {
        super();

        this.categoryDetailManager = categoryDetailViewManager;
    }

    @Override
    public void setViewModel(@NonNull HomeCellMoreViewModel newViewModel) {
        if (!Objects.equals(this.viewModel, newViewModel)) {
            this.viewModel = newViewModel;
        }
    }

    @Override
    public void onClicked() {
        // viewModel is read without a null check, so setViewModel must run before the first click.
        this.categoryDetailManager.setCategoryId(this.viewModel.categoryId);
    }
}
