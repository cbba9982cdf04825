/*
 * Carries the presenter's display calls onto the cell's image and loading views.
 */
package app.home.transformation;

import android.view.View;

import ads.banner.AttributeParser;

/**
 * Fully functional implementation for the transformation view screen.
 */
public final class ViewScreenImpl implements CellViewScreen {

   public final HomeTransformationCellView view;

   public ViewScreenImpl(final HomeTransformationCellView view) {
      this.view = view;
   }

   @Override
   public void showPlaceholder(final Integer Id) {
      AttributeParser.imageRequests(view.getContext())
            .k()
            .I(Id)
            .H(view.imageView);
   }

   @Override
   public void setLoading(final boolean loading) {
      // GONE removes the indicator from the layout when loading ends.
      view.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
   }
}
