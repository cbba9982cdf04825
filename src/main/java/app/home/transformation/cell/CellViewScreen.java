/*
 * Implements CellScreen by writing straight into the cell view: the icon goes through an image
 * loader obtained from the view's context and lands in its image view, with a null icon handed to
 * the loader as is, while the style name goes to the title text view and the prompt to the
 * preTitle text view.
 */
package app.home.transformation.cell;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.toonify.home_view_transformation_cell_main_view.HomeViewTransformationCellMainView;

import app.image.request.TypedRequestBuilder;

import ads.banner.AttributeParser;

/**
 * Screen implementation displaying the view.
 */
public final class CellViewScreen implements CellScreen {

    public final HomeViewTransformationCellMainView view;

    public CellViewScreen(HomeViewTransformationCellMainView view) {
        this.view = view;
    }

    // region CellScreen implementation
    @Override
    public void showIcon(@DrawableRes @Nullable Integer icon) {
        ((TypedRequestBuilder) AttributeParser.imageLoader(view.getContext())
                .k()
                .load(icon))
                .into(view.image);
    }

    @Override
    public void showStyleName(@NonNull String text) {
        view.title.setText(text);
    }

    @Override
    public void showPrompt(@NonNull String text) {
        view.preTitle.setText(text);
    }
    // endregion
}
