/*
 * Card cell of the home transformation list. The constructor inflates the layout into this
 * FrameLayout, looks up the card, image and loading views, and prepares a lazily built presenter.
 * Attach, detach, card clicks and view model binding are all forwarded to that presenter, which
 * sends display changes back through ViewScreenImpl.
 */
package app.home.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

/**
 * Cell view for one transformation of the home view.
 */
public final class HomeTransformationCellView extends FrameLayout {

   public final View root;
   public final CardView cardView;
   public final ImageView imageView;
   public final ProgressBar loadingView;
   /**
    * A kotlin.Lazy over CellViewFactory, so the presenter is built on first use rather than in the
    * constructor.
    */
   public final Lazy userAction;

   public HomeTransformationCellView(final Context context, final AttributeSet attrs, final int defStyle, final int defaultsMask) {
      // Bit 4 of defaultsMask selects the default style instead of defStyle.
      super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyle);
      Intrinsics.checkNotNullParameter(context, "context");
      // With this cell as the parent, the layout is attached to the cell, and the returned root is
      // this cell itself; findChildView searches it.
      this.root = FrameLayout.inflate(context, R.layout.home_view_transformation_cell_view, this);
      this.cardView = this.findChildView(R.id.home_view_transformation_cell_view_card);
      this.imageView = this.findChildView(R.id.home_view_transformation_cell_view_image);
      this.loadingView = this.findChildView(R.id.home_view_transformation_cell_view_loading);
      this.userAction = AttributeParser.lazyOf(new CellViewFactory(this));
      // Only clicks on the card, not on the whole cell, reach the presenter's onClicked.
      this.cardView.setOnClickListener(view -> onCardClicked(this, view));
   }

   public static void onCardClicked(HomeTransformationCellView this$0, View view){
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.getUserAction().onClicked();
   }

   private HomeCellUserAction getUserAction()
   {
      return (HomeCellUserAction)userAction.getValue();
   }

   public final <T extends View> T findChildView(final int id) {
      // Unchecked cast: the caller's target type must match the view with that id, and a missing
      // id fails the null check.
      T t = (T) root.findViewById(id);
      Intrinsics.checkNotNullExpressionValue(t, "view.findViewById<T>(id)");
      return t;
   }

   @Override
   public void onAttachedToWindow() {
      // The framework callback runs first; then the presenter registers its listener and redraws.
      super.onAttachedToWindow();
      getUserAction().onAttachedToWindow();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      getUserAction().onDetachedFromWindow();
   }

   /**
    * Called by the adapter on bind; the first call also builds the presenter.
    */
   public final void setViewModel(final HomeTransformationCellViewModel viewModel) {
      getUserAction().setViewModel(viewModel);
   }

}
