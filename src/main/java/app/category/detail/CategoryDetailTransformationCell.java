/*
 * List cell that inflates a card layout, keeps its card and image views, and forwards click,
 * attach, detach and view-model events to a CellActions object. That object is created lazily by
 * CellActionsInitializer on first use. It receives this cell, so it can reach the cell's context
 * and image view.
 */
package app.category.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.banner.AttributeParser;

import androidx.cardview.widget.CardView;

import com.ralvalor.toonify.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryDetailTransformationCell extends FrameLayout {

    public final View mainView;
    public final CardView cardView;
    public final ImageView imageView;

    /**
     * The first call to any forwarding method builds the actions; later calls reuse the same
     * instance for the cell's lifetime.
     */
    public final Lazy userAction =
            AttributeParser.lazy(new CellActionsInitializer(this));

    // The last argument flags which of the preceding arguments take their default values.
    public CategoryDetailTransformationCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Bit 4 of the last argument replaces defStyleAttr with 0, so a flag of 6 yields 0; attrs
        // is never passed to the superclass.
        super(context, null, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        // With this cell as the root, inflate attaches the layout and returns the root, so
        // mainView is the cell itself and the lookups below search its new children.
        mainView = FrameLayout.inflate(context, R.layout.category_detail_view_transformation_cell_main_view, this);

        View cardViewById = mainView.findViewById(R.id.category_detail_view_transformation_cell_main_view_card);
        Intrinsics.checkNotNullExpressionValue(cardViewById, "view.findViewById<T>(id)");
        cardView = (CardView) cardViewById;

        View imageViewById = mainView.findViewById(R.id.category_detail_view_transformation_cell_main_view_image);
        Intrinsics.checkNotNullExpressionValue(imageViewById, "view.findViewById<T>(id)");
        imageView = (ImageView) imageViewById;

        // Only the card reacts to taps; padding around it inside the frame does not.
        cardView.setOnClickListener(view -> handleClick(this, view));
    }

    public static void handleClick(CategoryDetailTransformationCell this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.getUserAction().onClicked();
    }

    private final CellActions getUserAction() {
        return (CellActions) this.userAction.getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The superclass runs first, then the presenter redraws the image, so a recycled cell that
        // is attached again shows the current model.
        this.getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }

    public final void setViewModel(CellViewModel viewModel) {
        getUserAction().bindViewModel(viewModel);
    }


}
