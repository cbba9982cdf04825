/*
 * Applies CelebrityDetailCellPresenter's requests to a CelebrityDetailCellView's photo and
 * progress bar.
 */
package app.celebrity.detail;

import android.view.View;

import ads.banner.AttributeParser;
import e.e.a.o.s.k_2;
import app.image.request.TypedRequestBuilder;

public final class CelebrityDetailScreenImpl implements CelebrityDetailScreen {

    public final CelebrityDetailCellView cellView;

    public CelebrityDetailScreenImpl(CelebrityDetailCellView cellView) {
        this.cellView = cellView;
    }

    /**
     * Builds an image request from the cell's context and the given path, which updateUi passes as
     * null until the file is downloaded, and targets photoView with it.
     */
    @Override
    public void loadImage(String filePath) {
        ((TypedRequestBuilder) AttributeParser.with(cellView.getContext())
                .k()
                .K(filePath))
                .P()
                .O(k_2.a_5)
                .Q(true)
                .H(cellView.photoView);
    }

    /**
     * GONE, not INVISIBLE, so the hidden indicator takes no layout space.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        cellView.loadingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
