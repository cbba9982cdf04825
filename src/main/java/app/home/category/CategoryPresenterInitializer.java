/*
 * Builds a category cell's presenter. In edit mode it returns a no-op presenter; otherwise it
 * returns the real presenter, wired to a binder over the cell and to three dependencies from the
 * shared AppComponents instance.
 */
package app.home.category;

import analytics.events.EventTracker;
import app.category.CategoryRepository;
import app.category2.CategoryDetailViewManager;
import app.di.AppComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryPresenterInitializer extends Lambda implements Function0 {
    public final CategoryListCellView view;

    @Override
    public Object invoke() {
        CategoryListCellView cellView = this.view;
        CategoryCellPresenter categoryCellPresenter;
        // In edit mode no app components are read, so the cell can render without them.
        if (cellView.isInEditMode()) {
            categoryCellPresenter = new NoOpCategoryCellPresenter();
        } else {
            CategoryCellBinder binder = new CategoryCellBinder(cellView);
            AppComponents components = AppComponents.instance;
            // AppComponents.instance must be set before the first cell reads its presenter,
            // because a null instance fails this check. The instance is read and checked again
            // before each dependency.
            Intrinsics.checkNotNull(components);
            // The values held under categoryRepository, categoryDetailViewManager and eventTracker are cast
            // to the presenter's dependency types. A type mismatch throws ClassCastException.
            CategoryRepository categoryRepository = (CategoryRepository) components.categoryRepository.getValue();
            AppComponents components1 = AppComponents.instance;
            Intrinsics.checkNotNull(components1);
            CategoryDetailViewManager categoryDetailViewManager = (CategoryDetailViewManager) components1.categoryDetailViewManager.getValue();
            AppComponents components2 = AppComponents.instance;
            Intrinsics.checkNotNull(components2);
            EventTracker eventTracker = (EventTracker) components2.eventTracker.getValue();
            categoryCellPresenter = new CategoryCellPresenterImpl(binder, categoryRepository, categoryDetailViewManager, eventTracker);
        }
        return categoryCellPresenter;
    }

    public CategoryPresenterInitializer(CategoryListCellView view) {
        // super(0) marks a function of no arguments, as Function0 requires.
        super(0);
        this.view = view;
    }
}
