/*
 * Draws presenter output onto a ResultNextCellView: the nullable thumbnail id goes into an image
 * request aimed at its imageView, and the loading flag sets loadingProgress visibility.
 */
package resultnext;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.image.request.TypedRequestBuilder;
import ads.banner.AttributeParser;

public final class ResultNextScreenImpl implements ResultNextScreen {

    public final ResultNextCellView screen;

    public ResultNextScreenImpl(ResultNextCellView screen) {
        this.screen = screen;
    }

    @Override
    public void showImage(@Nullable Integer image) {
        ((TypedRequestBuilder) AttributeParser.glideWith(screen.getContext())
            .k()
            .I(image))
            .H(screen.imageView);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden spinner takes up no layout space.
        screen.loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
