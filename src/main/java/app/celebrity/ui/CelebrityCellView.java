/*
 * Inflates the celebrity cell layout into this FrameLayout and looks up its photo and its progress
 * bar. Attach, detach, photo clicks and setViewModel are all forwarded to one
 * CelebrityCellUserAction. That action comes from a Lazy built on CellUserActionFactory, so it is
 * chosen through the factory rather than in this constructor.
 */
package app.celebrity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrityCellView extends FrameLayout {
    public final View root;
    public final ImageView photo;
    public final ProgressBar loadingIndicator;
    public final Lazy userActionLazy;

    // Bit 4 of defaultsMask selects the default style attribute 0
    public CelebrityCellView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, (AttributeSet) null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so root and this are the same object.
        this.root = inflate(context, R.layout.photo_selection_celebrities_cell_view, this);
        View photoView = this.root.findViewById(R.id.photo_selection_celebrities_cell_view_photo);
        Intrinsics.checkNotNullExpressionValue(photoView, "view.findViewById<T>(id)");
        this.photo = (ImageView)photoView;
        View loadingView = this.root.findViewById(R.id.photo_selection_celebrities_cell_view_loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "view.findViewById<T>(id)");
        this.loadingIndicator = (ProgressBar)loadingView;
        // The factory decides between a presenter and a no-op action; see
        // CellUserActionFactory.invoke.
        this.userActionLazy = AttributeParser.lazy(new CellUserActionFactory(this));
        this.photo.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                onPhotoClicked(CelebrityCellView.this, it);
            }
        }));
    }


    /**
     * The click listener routes through this helper to reach the user action's onClicked.
     */
    public static void onPhotoClicked(CelebrityCellView cellView, View it) {
        Intrinsics.checkNotNullParameter(cellView, "this$0");
        cellView.getUserAction().onClicked();
    }


    /**
     * Each lifecycle call, bind and click gets the action through this method.
     */
    private CelebrityCellUserAction getUserAction() {
        return (CelebrityCellUserAction)this.userActionLazy.getValue();
    }

    /**
     * The parent is attached first; the action then registers for file events and refreshes the
     * cell.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getUserAction().onAttachedToWindow();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }

    /**
     * Called by the adapter delegate when a cell is bound to an item.
     */
    public final void setViewModel(CelebrityCellViewModel viewModel) {
        this.getUserAction().bind(viewModel);
    }
}
