/*
 * Card cell that shows one transformation thumbnail and a loading spinner. It inflates its layout
 * into itself and finds the card, image and spinner. Attach, detach, view-model binding and card
 * clicks all go to a ResultNextUserAction that ResultNextPresenterFactory builds on first use. The
 * presenter writes back through ResultNextScreenImpl into imageView and loadingProgress.
 */
package resultnext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvalor.toonify.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.banner.AttributeParser;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ResultNextCellView extends ConstraintLayout {

    @NotNull
    public final View rootView;

    @NotNull
    public final CardView cardView;

    @NotNull
    public final ImageView imageView;

    @NotNull
    public final Lazy userActionLazy;

    @NotNull
    public final ProgressBar loadingProgress;

    // region Initialization
    public ResultNextCellView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask) {
        // Bit 4 of mask replaces defStyleAttr with 0. The attrs argument is not forwarded, so the
        // superclass always receives null.
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");
        // Must run before any findChild call, because findChild searches rootView.
        rootView = ((View) inflate(context, R.layout.result_photo_next_cell_view, this));
        cardView = findChild(R.id.result_photo_next_cell_view_card);
        imageView = findChild(R.id.result_photo_next_cell_view_image);
        // No presenter is built here. The first attach, setViewModel or click runs the factory,
        // and later calls reuse that one instance through the Lazy.
        this.userActionLazy = AttributeParser.lazy(new ResultNextPresenterFactory(this));
        loadingProgress = findChild(R.id.result_photo_next_cell_view_loading);
        this.cardView.setOnClickListener(view -> this.getUserAction()
            .onClicked());
    }
    // endregion Initialization

    private final ResultNextUserAction getUserAction() {
        return (ResultNextUserAction) userActionLazy.getValue();
    }

    /**
     * Unchecked cast to the caller's expected type. A missing id throws at the null check, and a
     * wrong view type fails with ClassCastException where the result is assigned.
     */
    public final <T extends View> T findChild(@IdRes int resId) {
        View view = this.rootView.findViewById(resId);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById<T>(id)");
        return (T) view;
    }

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

    public final void setViewModel(ResultNextCellViewModel viewModel) {
        getUserAction().setViewModel(viewModel);
    }
}
