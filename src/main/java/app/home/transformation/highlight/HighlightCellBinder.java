/*
 * Applies presenter output to a HighlightCellView by resolving resource ids against the view's
 * context and pushing the results into its public child views.
 */
package app.home.transformation.highlight;

import android.widget.TextView;

import ads.banner.AttributeParser;
import app.image.request.TypedRequestBuilder;

public final class HighlightCellBinder implements HighlightCellScreen {
    public final HighlightCellView view;

    public HighlightCellBinder(HighlightCellView view) {
        this.view = view;
    }

    @Override // app.home.transformation.highlight.HighlightCellScreen
    public void setColor(Integer num) {
        // A null color leaves the current colors as they are rather than resetting them.
        if (num == null) {
            return;
        }
        int intValue = num.intValue();
        this.view.titleView.setTextColor(intValue);
        this.view.subtitleView.setTextColor(intValue);
        this.view.featureView.setTextColor(intValue);
        // The same color tints the icon through a color filter, while the main image is never
        // tinted.
        this.view.iconView.setColorFilter(intValue);
    }

    @Override // app.home.transformation.highlight.HighlightCellScreen
    public void setImage(Integer num) {
        ((TypedRequestBuilder) AttributeParser.requestsFor(this.view.getContext()).k().load(num)).into(this.view.imageView);
    }

    @Override // app.home.transformation.highlight.HighlightCellScreen
    public void setSubtitle(Integer num) {
        // Null keeps the existing subtitle text, unlike setTitle.
        if (num == null) {
            return;
        }
        num.intValue();
        this.view.subtitleView.setText(this.view.getContext().getString(num.intValue()));
    }

    @Override // app.home.transformation.highlight.HighlightCellScreen
    public void setTitle(Integer num) {
        TextView textView = this.view.titleView;
        // Null clears the title, so a cell whose id matches no highlight shows no title while its
        // subtitle and colors may still hold earlier values.
        textView.setText(num != null ? this.view.getContext().getString(num.intValue()) : null);
    }
}
