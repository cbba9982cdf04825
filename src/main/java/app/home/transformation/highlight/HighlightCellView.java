/*
 * Card-style cell view that inflates its layout, binds its child views once, and forwards every
 * lifecycle event, click and model update to a CellUserActions produced by PresenterInitializer.
 * That handler writes back into the public child views through HighlightCellBinder, so those
 * fields are shared between this view and the binder.
 */
package app.home.transformation.highlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightCellView extends FrameLayout {
    public final CardView cardView;
    public final ImageView iconView;
    public final ImageView imageView;
    /**
     * The handler comes from this Lazy rather than being built directly; all callers go through
     * getUserAction and share the value it holds.
     */
    public final Lazy presenter$delegate = AttributeParser.lazy(new PresenterInitializer(this));
    public final View rootView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView featureView;

    /**
     * HighlightCellDelegate passes a mask of 6, and 6 & 4 is 4, so the superclass gets 0 as the
     * style attribute.
     */
    public HighlightCellView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // bit 4 of the mask selects the default style attribute
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this view as parent attaches the layout's views, so every findView call
        // must come after it; each lookup throws if its id is missing from the layout.
        View inflate = FrameLayout.inflate(context, R.layout.home_view_transformation_highlight_cell_view, this);
        this.rootView = inflate;
        this.cardView = (CardView) findView(R.id.home_view_transformation_highlight_cell_view_card);
        this.imageView = (ImageView) findView(R.id.home_view_transformation_highlight_cell_view_image);
        this.iconView = (ImageView) findView(R.id.home_view_transformation_highlight_cell_view_icon);
        this.featureView = (TextView) findView(R.id.home_view_transformation_highlight_cell_view_feature);
        this.titleView = (TextView) findView(R.id.home_view_transformation_highlight_cell_view_title);
        this.subtitleView = (TextView) findView(R.id.home_view_transformation_highlight_cell_view_subtitle);
        // Only the card, not the whole cell, reacts to clicks.
        this.cardView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                HighlightCellView.onCardClicked(HighlightCellView.this, view);
            }
        });
    }

    /**
     * Static bridge for the listener; with a presenter handler, onClicked throws if no model has
     * been bound yet.
     */
    public static void onCardClicked(HighlightCellView highlightCellView, View view) {
        Intrinsics.checkNotNullParameter(highlightCellView, "this$0");
        highlightCellView.getUserAction().onClicked();
    }

    private final CellUserActions getUserAction() {
        return (CellUserActions) this.presenter$delegate.getValue();
    }

    public final <T extends View> T findView(int id) {
        T t = (T) this.rootView.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(t, "view.findViewById<T>(id)");
        return t;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }

    /**
     * Called from HighlightCellDelegate.e each time a row is bound.
     */
    public final void setViewModel(HighlightCellViewModel highlightCellViewModel) {
        getUserAction().setViewModel(highlightCellViewModel);
    }
}
