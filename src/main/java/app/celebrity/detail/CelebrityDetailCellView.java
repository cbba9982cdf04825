/*
 * A FrameLayout cell that inflates an image and a progress bar, then forwards clicks, window
 * attach and detach, and view-model binding to a CellPresenter. The presenter comes from
 * userActionLazy, built by CellPresenterInitializer, and is read through getValue rather than
 * created directly in the constructor. In turn, it drives the image and the loading indicator
 * through CelebrityDetailScreenImpl.
 */
package app.celebrity.detail;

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

public final class CelebrityDetailCellView extends FrameLayout {

    public final View root;
    public final ImageView photoView;
    public final ProgressBar loadingIndicator;
    public final Lazy userActionLazy;

    /**
     * With the delegate's defaultsMask of 6, 6 & 4 = 4, so the style attribute becomes 0; a mask
     * without bit 4 keeps defStyleAttr.
     */
    public CelebrityDetailCellView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defaultsMask
    ) {
        // Bit 4 of defaultsMask selects the default style attribute
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        root = inflate(context, R.layout.celebrity_detail_cell_view, this);
        View viewById = root.findViewById(R.id.celebrity_detail_cell_view_photo);
        // Throws during construction if the inflated layout lacks this id, instead of failing on
        // first use.
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById<T>(id)");
        photoView = (ImageView) viewById;
        viewById = root.findViewById(R.id.celebrity_detail_cell_view_loading);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById<T>(id)");
        loadingIndicator = (ProgressBar) viewById;
        userActionLazy = AttributeParser.lazy(new CellPresenterInitializer(this));
        photoView.setOnClickListener(v -> getUserAction().onClicked());
    }

    private CellPresenter getUserAction() {
        return (CellPresenter) userActionLazy.getValue();
    }

    /**
     * Super runs first; the presenter then registers its file listener and refreshes the cell.
     */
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

    public final void setViewModel(CelebrityDetailCellViewModel gridViewModel) {
        getUserAction().setViewModel(gridViewModel);
    }
}
