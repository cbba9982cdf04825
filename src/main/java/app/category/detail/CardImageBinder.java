/*
 * Loads a drawable resource id into the image view of the cell it was built with, using a request
 * built from that cell's context.
 */
package app.category.detail;

import ads.banner.AttributeParser;
import app.image.request.TypedRequestBuilder;

public final class CardImageBinder implements CellImageBinder {

    public final CategoryDetailTransformationCell view;

    public CardImageBinder(CategoryDetailTransformationCell view) {
        this.view = view;
    }

    @Override
    public void loadImage(Integer imageResId) {
        TypedRequestBuilder requestBuilder = (TypedRequestBuilder) AttributeParser.glideWith(view.getContext()).k().I(imageResId);
        requestBuilder.H(view.imageView);
    }
}
