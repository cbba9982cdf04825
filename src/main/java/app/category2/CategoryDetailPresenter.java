/*
 * Drives the category detail screen. On attach it registers a category listener and a back
 * handler, then builds the list and sets visibility from the view manager's current id. Later
 * changes arrive through CategoryDetailListener, which updates selectedCategory and calls
 * updateCells and updateVisibility; back presses go through CategoryBackHandler, which stops the
 * view manager. Detaching unregisters both listeners but keeps selectedCategory.
 */
package app.category2;

import app.backpress.BackPressHandler;

import app.categorydetail.cell.CategoryDetailViewTransformationCellViewModel;

import app.category.detail.CellViewModel;

import analytics.events.EventTracker;

import app.transformation.Transformation;

import app.transformation.TransformationProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CategoryDetailPresenter implements CategoryDetailLifecycle {
    public final BackPressHandler backManager;
    public final CategoryBackHandler backHandler;
    public final CategoryDetailListener categoryChangeListener;
    public final EventTracker eventManager;
    /**
     * The category whose cells were last built. It is null until the first non-null id arrives and
     * is left unchanged when the view manager is stopped.
     */
    public CategoryDetailViewModel selectedCategory;
    public final CategoryDetailScreen screen;
    public final CategoryDetailViewManager viewManager;
    public final TransformationProvider transformationRepository;

    public CategoryDetailPresenter(CategoryDetailScreen categoryDetailScreen, CategoryDetailViewManager categoryDetailViewManager, EventTracker eventTracker, BackPressHandler backPressHandler, TransformationProvider transformationProvider) {
        this.screen = categoryDetailScreen;
        this.viewManager = categoryDetailViewManager;
        this.eventManager = eventTracker;
        this.backManager = backPressHandler;
        this.transformationRepository = transformationProvider;
        // Built once here so that onDetachedFromWindow removes the same instances that
        // onAttachedToWindow added.
        this.categoryChangeListener = new CategoryDetailListener(this);
        this.backHandler = new CategoryBackHandler(this, BackPressHandler.BackPressListener.ScreenType.CATEGORY_DETAIL);
    }

    // header cell for the category's first transformation, followed by a cell for each other one
    public final void updateCells() {
        CategoryDetailScreen categoryDetailScreen = this.screen;
        ArrayList arrayList = new ArrayList();
        CategoryDetailViewModel categoryDetailViewModel = this.selectedCategory;
        CellViewModel cellViewModel = null;
        // With no selection, cellViewModel stays null and the screen receives an empty list.
        String selectedCategoryId = categoryDetailViewModel == null ? null : categoryDetailViewModel.categoryId;
        if (selectedCategoryId != null) {
            // Takes the first transformation in provider order whose categoryId matches, and uses
            // it as the header.
            Iterable transformations = this.transformationRepository.getTransformations();
            Iterator it = transformations.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                if (Objects.equals(((Transformation) next).categoryId, selectedCategoryId)) {
                    found = next;
                    break;
                }
            }
            Transformation transformation = (Transformation) found;
            if (transformation != null) {
                cellViewModel = new CellViewModel(transformation.transformationId);
            }
        }
        // Without a header nothing else is added, so a category with no matching transformations
        // also shows an empty list.
        if (cellViewModel != null) {
            arrayList.add(cellViewModel);
            Iterable transformations2 = this.transformationRepository.getTransformations();
            List<Transformation> arrayList2 = new ArrayList<>();
            Iterator it2 = transformations2.iterator();
            while (true) {
                boolean skip = false;
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                Transformation transformation2 = (Transformation) next2;
                // Keeps entries of the selected category except the one whose id equals the
                // header's. With three matching entries, the list becomes the header plus two
                // cells, in provider order.
                if (!Objects.equals(transformation2.categoryId, this.selectedCategory == null ? null : this.selectedCategory.categoryId) || Objects.equals(transformation2.transformationId, cellViewModel.transformationId)) {
                    skip = true;
                }
                if (!skip) {
                    arrayList2.add(transformation2);
                }
            }
            ArrayList arrayList3 = new ArrayList(arrayList2.size());
            for (Transformation item : arrayList2) {
                arrayList3.add(new CategoryDetailViewTransformationCellViewModel(item.transformationId));
            }
            arrayList.addAll(arrayList3);
        }
        // Called on every path, replacing whatever the screen showed before.
        categoryDetailScreen.showCells(arrayList);
    }

    /**
     * The view is visible exactly when the view manager holds a category id. Showing first scrolls
     * to the top, so a reopened list starts at its first cell.
     */
    public final void updateVisibility(boolean animated) {
        boolean visible;
        if (this.viewManager.getCategoryId() != null) {
            visible = true;
        } else {
            visible = false;
        }
        if (visible) {
            this.screen.scrollToTop();
        }
        this.screen.updateVisibility(visible, animated);
    }

    @Override
    public void onAttachedToWindow() {
        // Registers before the initial build. The build then reflects any category id set while
        // the view was detached, shown or hidden at once without animation.
        this.viewManager.addListener(this.categoryChangeListener);
        this.backManager.addListener(this.backHandler);
        updateCells();
        updateVisibility(false);
    }

    @Override
    public void onDetachedFromWindow() {
        // Only unregisters; selectedCategory and the screen's cells stay as they were, and the
        // next attach rebuilds them.
        this.viewManager.removeListener(this.categoryChangeListener);
        this.backManager.removeListener(this.backHandler);
    }
}
