/*
 * Card-style list cell that inflates its layout into itself and forwards clicks on the card to a
 * CellUserAction. The action is built by CellActionProvider only on the first click or
 * setViewModel call, so the constructor never reaches the app's component container. After that,
 * setViewModel and clicks both go to that same action instance.
 */
package app.homecell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvalor.toonify.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HomeMoreCellView extends FrameLayout {
    public final View rootView;
    public final Lazy userActionLazy;

    public HomeMoreCellView(
            @NonNull Context context,
            @Nullable AttributeSet attributeSet,
            int defStyleAttr,
            int defaultsMask
    ) {
        // bit 4 of defaultsMask replaces defStyleAttr by 0
        super(
                context,
                null,
                (defaultsMask & 4) != 0 ? 0 : defStyleAttr
        );
        // Inflating with this as the root attaches the layout's views as children, so findViewById
        // below can find the card.
        this.rootView = FrameLayout.inflate(context, R.layout.home_view_transformation_cell_more_view, this);
        this.userActionLazy = LazyKt.lazy(new CellActionProvider(this));
        View cardView = findViewById(R.id.home_view_transformation_cell_more_view_card);
        cardView.setOnClickListener((OnClickListener) (new OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeMoreCellView.onCardClicked(HomeMoreCellView.this, view);
            }

        }));
    }

    private static final void onCardClicked(HomeMoreCellView cellView, View view) {
        cellView.getUserAction().onClicked();
    }

    /**
     * Every call goes through the same Lazy, so the action is built once and then reused.
     */
    private final CellUserAction getUserAction() {
        return (CellUserAction) this.userActionLazy.getValue();
    }

    public final void setViewModel(@NonNull HomeCellMoreViewModel homeViewTransformationCellMoreViewModel) {
        this.getUserAction().setViewModel(homeViewTransformationCellMoreViewModel);
    }
}
