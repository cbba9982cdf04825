/*
 * Builds a category row for one selected category: a main cell with the category's first
 * transformation, a horizontal list of its other transformations followed by a more cell, and a
 * title from the category repository. bind stores the category and rebuilds only when its id
 * changes; attaching to the window rebuilds again; a more click passes the id to the detail view
 * manager. All output goes through the screen.
 */
package app.home.categoryrow;

import app.category.Category;
import app.category.CategoryRepository;
import app.category2.CategoryDetailViewManager;
import app.home.transformation.HomeTransformationCellViewModel;
import app.home.transformation.cell.CellModel;
import app.homecell.HomeCellMoreViewModel;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CategoryRowPresenterImpl implements CategoryRowPresenter {

    /**
     * Null until the first bind; refresh and onMoreClicked need it set.
     */
    public CategoryRowViewModel selectedCategory;
    public final CategoryRowScreen screen;
    public final CategoryDetailViewManager categoryDetailViewManager;
    public final CategoryRepository categoryRepository;
    public final TransformationProvider transformationRepository;

    public CategoryRowPresenterImpl(CategoryRowScreen screen, CategoryDetailViewManager categoryDetailViewManager,
            CategoryRepository categoryRepository, TransformationProvider transformationRepository) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(categoryDetailViewManager, "categoryDetailViewManager");
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");
        this.screen = screen;
        this.categoryDetailViewManager = categoryDetailViewManager;
        this.categoryRepository = categoryRepository;
        this.transformationRepository = transformationRepository;
    }

    public final String getSelectedCategoryId() {
        CategoryRowViewModel selectedCategory = this.selectedCategory;
        if (selectedCategory == null) {
            return null;
        }
        return selectedCategory.categoryId;
    }

    @Override
    public void onMoreClicked() {
        String categoryId = getSelectedCategoryId();
        // Throws if clicked before any bind.
        Intrinsics.checkNotNull(categoryId);
        categoryDetailViewManager.setCategoryId(categoryId);
    }

    @Override
    public void bind(CategoryRowViewModel homeViewCategoryRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewCategoryRowViewModel, "homeViewCategoryRowViewModel");
        // Equality compares categoryId, so rebinding the same id keeps the cells; null never
        // equals a model, so the first bind always refreshes.
        if (Intrinsics.areEqual(selectedCategory, homeViewCategoryRowViewModel)) {
            return; // ignore the same item
        }

        selectedCategory = homeViewCategoryRowViewModel;
        refresh();
    }

    public final CellModel findSelectedCell() {
        String categoryId = getSelectedCategoryId();
        if (categoryId == null) {
            return null;
        }
        Transformation selectedTransformation = null;
        // Picks the first transformation in provider order whose category matches; returns null
        // when unbound or when none match.
        for (Transformation themeCell : transformationRepository.getTransformations()) {
            if (Intrinsics.areEqual(themeCell.categoryId, categoryId)) {
                selectedTransformation = themeCell;
                break;
            }
        }
        if (selectedTransformation == null) {
            return null;
        }
        return new CellModel(selectedTransformation.transformationId);
    }

    public final void refresh() {
        // The main cell is worked out first so the list below can leave it out.
        screen.setMainCellViewModel(findSelectedCell());
        ArrayList<Object> cells = new ArrayList<>();

        // List the transformations in this category
        ArrayList<Transformation> categoryTransformations = new ArrayList<>();
        for (Transformation themeCell : transformationRepository.getTransformations()) {
            boolean listed;
            // Example: provider order A in x, B in y, C in x with x selected gives main cell A and
            // list C followed by more for x.
            if (Intrinsics.areEqual(themeCell.categoryId, getSelectedCategoryId())) {
                // Do not list the cell that is already in the main cell
                CellModel selectedCell = findSelectedCell();
                // Matched by transformation id against the main cell; recomputed for each matching
                // item, yielding the same cell each time.
                listed = !Intrinsics.areEqual(themeCell.transformationId,
                        selectedCell != null ? selectedCell.transformationId : null);
            } else {
                listed = false;
            }
            if (listed) {
                categoryTransformations.add(themeCell);
            }
        }
        // Initial capacity is the filtered list's size.
        ArrayList<HomeTransformationCellViewModel> transformationCells =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryTransformations, 10));
        for (Transformation themeCell : categoryTransformations) {
            transformationCells.add(new HomeTransformationCellViewModel(themeCell.transformationId));
        }
        cells.addAll(transformationCells);

        // Add the "more" cell
        String selectedCategoryId = getSelectedCategoryId();
        // Throws if refresh runs before any bind, including when called from onAttachedToWindow.
        Intrinsics.checkNotNull(selectedCategoryId);
        cells.add(new HomeCellMoreViewModel(selectedCategoryId));
        screen.setCells(cells);

        Category category = null;
        String categoryId = getSelectedCategoryId();
        if (categoryId != null) {
            category = categoryRepository.findCategory(categoryId);
        }
        // Title is the long name, a space and the emoji, or empty when the repository has no such
        // category.
        screen.setTitle(category == null ? "" : category.longName + " " + category.emoji);
    }

    @Override
    public void onAttachedToWindow() {
        refresh();
    }

    @Override
    public void onDetachedFromWindow() {
        // Do nothing
    }
}
