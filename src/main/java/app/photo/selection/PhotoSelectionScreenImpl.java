/*
 * Applies PhotoSelectionRecentCellPresenter's requests to a PhotoSelectionRecentCellView's image
 * and border.
 */
package app.photo.selection;

import android.view.View;

import ads.banner.AttributeParser;
import e.e.a.o.s.k_2;
import app.image.request.TypedRequestBuilder;

public final class PhotoSelectionScreenImpl implements PhotoSelectionScreen {

    public final PhotoSelectionRecentCellView cellView;

    public PhotoSelectionScreenImpl(PhotoSelectionRecentCellView cellView) {
        this.cellView = cellView;
    }

    /**
     * Builds an image request from the cell's context and the given path and targets photoView
     * with it; the path is null when no model is bound.
     */
    @Override
    public void loadImage(final String filePath) {
        ((TypedRequestBuilder) AttributeParser.with(cellView.getContext())
                .k()
                .K(filePath))
                .P()
                .O(k_2.a_5)
                .Q(true)
                .H(cellView.photoView);
    }

    /**
     * GONE removes the border from the layout rather than only hiding it.
     */
    @Override
    public void setBorderVisible(final boolean visible) {
        cellView.borderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
