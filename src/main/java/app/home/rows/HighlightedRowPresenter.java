/*
 * Turns a row model change into the list of highlight cells shown in the row. It walks every
 * TransformationHighlight constant and looks up the categoryId of that constant's transformation.
 * Highlights whose category is marked comingSoon are dropped, and one HighlightCellViewModel per
 * remaining highlight goes to HomeRowsListener.onCellsChanged. The cells are built from the
 * constants rather than from the model's transformationIds, and attach and detach do nothing.
 */
package app.home.rows;

import ads.banner.AttributeParser;

import app.category.CategoryRepository;
import app.home.transformation.highlight.HighlightCellViewModel;
import app.transformation.TransformationProvider;
import app.transformation2.TransformationHighlight;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HighlightedRowPresenter implements HomeRowUserAction {

    public final HomeRowsListener screen;
    public final CategoryRepository categoryRepository;
    public final TransformationProvider transformationRepository;

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onRowModelChanged(HighlightedRowViewModel homeViewTransformationHighlightedRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewTransformationHighlightedRowViewModel, "homeViewTransformationHighlightedRowViewModel");
        if (!Intrinsics.areEqual(null, homeViewTransformationHighlightedRowViewModel)) {
            HomeRowsListener rowsScreen = this.screen;
            // values() returns a fresh array in declaration order, so cell order follows the order
            // of the enum's constants.
            TransformationHighlight[] highlights = TransformationHighlight.values();
            ArrayList<TransformationHighlight> visibleHighlights = new ArrayList<>();

            // Keep the highlights whose category is not flagged.
            for (int index = 0; index < highlights.length; ++index) {
                TransformationHighlight highlight = highlights[index];
                // Each highlight needs two lookups: highlight.id to its transformation in
                // TransformationProvider, then that categoryId to a category in
                // CategoryRepository.
                String categoryId = this.transformationRepository.getTransformation(highlight.id).categoryId;
                // Coming-soon categories drop their highlights. With three highlights and one such
                // category, two cells remain.
                if (!this.categoryRepository.findCategory(categoryId).comingSoon) {
                    visibleHighlights.add(highlight);
                }
            }

            // The size from collectionSizeOrDefault is only an initial capacity; the list still
            // grows as cells are added.
            ArrayList<HighlightCellViewModel> cells = new ArrayList<>(AttributeParser.collectionSizeOrDefault(visibleHighlights, 10));
            for (TransformationHighlight highlight : visibleHighlights) {
                cells.add(new HighlightCellViewModel(highlight.id));
            }

            // The whole list goes out in one call, and HomeRowsBinder replaces its adapter's list
            // with it instead of merging.
            rowsScreen.onCellsChanged(cells);
        }
    }

    public HighlightedRowPresenter(HomeRowsListener screen, CategoryRepository categoryRepository, TransformationProvider transformationRepository) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");
        this.screen = screen;
        this.categoryRepository = categoryRepository;
        this.transformationRepository = transformationRepository;
    }
}
