/*
 * Adapts a TransformationCellView to CellScreen: images go into its image view through
 * AttributeParser, and setLoading toggles the progress bar's visibility.
 */
package app.categorydetail.cell;

import androidx.core.view.isVisible;
import ads.banner.AttributeParser;

internal class CellScreenBinder(private val view: TransformationCellView) : CellScreen {
    override fun setImage(drawable: Int?) {
        AttributeParser.with(view.context)
            .load(drawable)
            .into(view.image)
    }

    override fun setLoading(loading: Boolean) {
        view.loading.isVisible = loading
    }
}
