/*
 * Category list cell view. It inflates its layout, finds the card, emoji and title views, and
 * routes clicks, window attach and detach, and view-model binding to a presenter obtained through
 * userAction. That presenter comes from CategoryPresenterInitializer and writes back into
 * emojiView and titleView through CategoryCellBinder.
 */
package app.home.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListCellView extends FrameLayout {
    public final View root;
    public final CardView card;
    public final TextView emojiView;
    public final TextView titleView;
    public final Lazy userAction;

    public CategoryListCellView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // When bit 4 of defaultsMask is set, style attribute 0 replaces defStyleAttr; for example,
        // the delegate passes 6, which gives 0. attrs is never forwarded, so the superclass always
        // receives null.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.root = FrameLayout.inflate(context, R.layout.home_view_category_list_cell_view, this);
        this.card = (CardView) findView(R.id.home_view_category_list_cell_view_card);
        this.emojiView = (TextView) findView(R.id.home_view_category_list_cell_view_emoji);
        this.titleView = (TextView) findView(R.id.home_view_category_list_cell_view_title);
        this.userAction = AttributeParser.lazy(new CategoryPresenterInitializer(this));
        this.card.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onCardClicked((CategoryListCellView) CategoryListCellView.this, view);
            }
        });
    }

    /**
     * Only clicks on the card, not on the whole cell, reach the presenter's onClicked.
     */
    public static void onCardClicked(CategoryListCellView cellView, View view) {
        Intrinsics.checkNotNullParameter(cellView, "this$0");
        cellView.getUserAction().onClicked();
    }

    private final CategoryCellPresenter getUserAction() {
        return (CategoryCellPresenter) this.userAction.getValue();
    }

    /**
     * The cast is unchecked: a view of another type fails with ClassCastException where the result
     * is assigned, and a missing id fails the null check.
     */
    public final <T extends View> T findView(int id) {
        View view = this.root.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById<T>(id)");
        return (T) view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }

    public final void setViewModel(CategoryCellViewModel viewModel) {
        getUserAction().setViewModel(viewModel);
    }
}
