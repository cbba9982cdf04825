/*
 * Shows the presenter's output on one CelebrityCellView: showImage loads the given url into the
 * view's photo, and setLoadingVisible shows or hides the progress bar.
 */
package app.celebrity.ui;

import ads.banner.AttributeParser;

import app.image.request.TypedRequestBuilder;

public final class CelebrityCellImageBinder implements CelebrityCellScreen {
    public final CelebrityCellView view;

    public CelebrityCellImageBinder(CelebrityCellView view) {
        this.view = view;
    }

    @Override
    public void showImage(String url) {
        ((TypedRequestBuilder)AttributeParser.with(this.view.getContext()).k().K(url)).P().O(e.e.a.o.s.k_2.a_5).Q(true).H(this.view.photo);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator takes up no layout space.
        this.view.loadingIndicator.setVisibility(visible ? 0 : 8);
    }
}
