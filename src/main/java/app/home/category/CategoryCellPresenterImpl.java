/*
 * Presents one category cell. It holds the bound view model and looks the category up in the
 * repository to fill the emoji and title. On a click it logs the event and hands the id to the
 * category detail manager. The view model is the only mutable state, and every other method reads
 * the id from it.
 */
package app.home.category;

import analytics.events.CategoryLocation;
import analytics.events.EventTracker;
import app.category.Category;
import app.category.CategoryRepository;
import app.category2.CategoryDetailViewManager;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryCellPresenterImpl implements CategoryCellPresenter {
    public final CategoryCellScreen screen;
    public final CategoryRepository categoryRepository;
    public final CategoryDetailViewManager categoryDetailViewManager;
    public final EventTracker eventTracker;
    /**
     * Null until a view model is bound; while it is null, refresh writes nothing and onClicked
     * throws.
     */
    public CategoryCellViewModel viewModel = null;

    public CategoryCellPresenterImpl(CategoryCellScreen screen, CategoryRepository categoryRepository, CategoryDetailViewManager categoryDetailViewManager, EventTracker eventManager) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(categoryDetailViewManager, "categoryDetailViewManager");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        this.screen = screen;
        this.categoryRepository = categoryRepository;
        this.categoryDetailViewManager = categoryDetailViewManager;
        this.eventTracker = eventManager;
    }

    @Override
    public void setViewModel(CategoryCellViewModel viewModel) {
        // Binding an equal view model, such as a new instance with the same categoryId, skips the
        // repository lookup. Binding null while nothing is bound also returns at once, since both
        // values are null.
        if (Intrinsics.areEqual(this.viewModel, viewModel)) {
            return;
        }
        this.viewModel = viewModel;
        refresh();
    }

    public final String getCategoryId() {
        CategoryCellViewModel viewModel = this.viewModel;
        return viewModel == null ? null : viewModel.categoryId;
    }

    public final void refresh() {
        String categoryId;
        Category categoryStrict;
        String categoryId1 = getCategoryId();
        Category category = null;
        if (categoryId1 == null) {
            categoryStrict = null;
        } else {
            categoryStrict = categoryRepository.findCategory(categoryId1);
        }
        // When no category is found, nothing is written and the views keep their current text.
        if (categoryStrict != null) {
            screen.setEmoji(categoryStrict.emoji);
        }
        categoryId = getCategoryId();
        if (categoryId != null) {
            category = categoryRepository.findCategory(categoryId);
        }
        if (category != null) {
            screen.setTitle(category.shortName);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Reattaching re-reads the repository, so changes made while the cell was detached reach
        // the views.
        refresh();
    }

    @Override
    public void onClicked() {
        String categoryId = getCategoryId();
        // The check fails with an exception when no view model is bound, before any event is
        // logged.
        Intrinsics.checkNotNull(categoryId);
        eventTracker.trackCategoryMoreClicked(categoryId, CategoryLocation.CATEGORY_CARD);
        String categoryId1 = getCategoryId();
        Intrinsics.checkNotNull(categoryId1);
        categoryDetailViewManager.setCategoryId(categoryId1);
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
