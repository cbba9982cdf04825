/*
 * A FrameLayout cell for a recent photo that inflates an image and a border view. It forwards
 * clicks, attach and detach, and binding to a PhotoCellPresenter obtained through userActionLazy.
 * That presenter, built by PhotoCellPresenterInitializer, shows the image and the border through
 * PhotoSelectionScreenImpl.
 */
package app.photo.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSelectionRecentCellView extends FrameLayout {

    public final View root;
    public final ImageView photoView;
    public final View borderView;
    public final Lazy userActionLazy;

    /**
     * With the delegate's defaultsMask of 6, 6 & 4 = 4, so the style attribute is 0; a mask
     * without bit 4 keeps defStyleAttr.
     */
    public PhotoSelectionRecentCellView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defaultsMask
    ) {
        // Bit 4 of defaultsMask selects the default style attribute
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        root = inflate(context, R.layout.photo_selection_recent_cell_view, this);
        View viewById = root.findViewById(R.id.photo_selection_recent_cell_view_photo);
        // Throws during construction if the inflated layout lacks this id.
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById<T>(id)");
        photoView = (ImageView) viewById;
        viewById = root.findViewById(R.id.photo_selection_recent_cell_view_border);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById<T>(id)");
        borderView = viewById;
        userActionLazy = AttributeParser.lazy(new PhotoCellPresenterInitializer(this));
        photoView.setOnClickListener(v -> getUserAction().onClicked());
    }

    private PhotoCellPresenter getUserAction() {
        return (PhotoCellPresenter) userActionLazy.getValue();
    }

    /**
     * The presenter registers its VolumeStore listener after the base attach and removes it on
     * detach, so border updates reach only attached cells.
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

    public final void setViewModel(PhotoSelectionRecentCellViewModel gridViewModel) {
        getUserAction().setViewModel(gridViewModel);
    }
}
