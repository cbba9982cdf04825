/*
 * Builds the home screen's row list each time the view attaches and hands it to the screen in a
 * single setRows call. In order, the list holds a highlighted row with the first transformation id
 * of every category, then one category-list row with the ids of categories not marked comingSoon,
 * then one category row per such category. Categories come from the category repository and
 * transformations from the transformation provider. Detaching does nothing.
 */
package home;

import androidx.annotation.NonNull;

import app.category.Category;
import app.category.CategoryRepository;
import home.category.HomeViewCategoryListRowViewModel;
import app.home.categoryrow.CategoryRowViewModel;
import app.home.rows.HighlightedRowViewModel;
import ads.banner.AttributeParser;
import app.transformation.Transformation;
import app.transformation.TransformationProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HomePresenter implements WindowAttachListener {

    @NonNull
    public final HomeScreen screen;
    public final CategoryRepository categoryRepository;
    public final TransformationProvider transformationRepository;

    public HomePresenter(
        @NonNull HomeScreen screen,
        CategoryRepository categoryRepository,
        TransformationProvider transformationRepository
    ) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");
        this.screen = screen;
        this.categoryRepository = categoryRepository;
        this.transformationRepository = transformationRepository;
    }

    @Override
    public void onAttachedToWindow() {
        HomeScreen screen = this.screen;
        List rows = new ArrayList();

        // Highlighted Category Item
        List<Category> categories = categoryRepository.getCategories();
        // first transformation of each category
        ArrayList<String> transformations = new ArrayList<>();

        // Covers every category, coming-soon ones included, and scans the full transformation list
        // for each; "first" follows the provider's order. Example: category A with t1 and t2 plus
        // coming-soon B with t3 give [t1, t3].
        for (Category c : categoryRepository.getCategories()) {
            ArrayList<Transformation> categoryTransformations = new ArrayList<>();
            for (Transformation t : transformationRepository.getTransformations()) {
                if (Intrinsics.areEqual(t.categoryId, c.id)) {
                    categoryTransformations.add(t);
                }
            }
            // A category without any transformation throws IllegalStateException, so setRows is
            // never reached and the home list is not updated.
            if (categoryTransformations.isEmpty()) throw new IllegalStateException(
                "Category \"" + c.id + "\" does not have transformation"
            );
            transformations.add(categoryTransformations.get(0).transformationId);
        }
        HighlightedRowViewModel highlighted
            = new HighlightedRowViewModel(transformations);
        rows.add(highlighted);

        // Only categories that are not coming soon go into the category list; in the example above
        // that is just A.
        ArrayList<Category> visibleCategories = new ArrayList<>();
        for (Category category : categories) {
            if (!category.comingSoon) {
                visibleCategories.add(category);
            }
        }

        // Category List
        ArrayList<String> categoryIds = new ArrayList<>(AttributeParser.collectionSizeOrDefault(visibleCategories, 10));
        for (Category category : visibleCategories) {
            categoryIds.add(category.id);
        }
        HomeViewCategoryListRowViewModel categoryList = new HomeViewCategoryListRowViewModel(categoryIds);
        rows.add(categoryList);

        // The same filter runs again, giving one CategoryRowViewModel per visible category after
        // the list row. In the example the rows end as highlighted, list, then A's row.
        ArrayList<Category> rowCategories = new ArrayList<>();
        for (Category category : categories) {
            if (!category.comingSoon) {
                rowCategories.add(category);
            }
        }
        List<CategoryRowViewModel> categoryRows =
            new ArrayList<>(AttributeParser.collectionSizeOrDefault(rowCategories, 10));
        for (Category category : rowCategories) {
            categoryRows.add(new CategoryRowViewModel(category.id));
        }
        rows.addAll(categoryRows);

        screen.setRows(rows);
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
