/*
 * Category row widget: inflates its layout into itself, shows a title, a main transformation cell
 * and a horizontal cell list, and forwards attach, detach, binding and more clicks to a presenter.
 * The presenter is created lazily on the first of those calls, after the constructor has set up
 * every view it writes to.
 */
package app.home.categoryrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.home_view_transformation_cell_main_view.HomeViewTransformationCellMainView;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryRowView extends FrameLayout {
    public final CategoryRowAdapter adapter;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final HomeViewTransformationCellMainView mainCellView;
    public final View root;
    public final Lazy userAction;

    /**
     * Looks a child up in the inflated tree; throws if the id is absent, and the cast to T is
     * unchecked, so a wrong type only fails where the result is cast again.
     */
    public final <T extends View> T findView(int id) {
        View findViewById = this.root.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<T>(id)");
        return (T) findViewById;
    }

    private final CategoryRowPresenter getUserAction() {
        // The first call runs PresenterFactory; later calls return the same presenter.
        return (CategoryRowPresenter) this.userAction.getValue();
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }

    public final void setViewModel(CategoryRowViewModel homeViewCategoryRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewCategoryRowViewModel, "homeViewCategoryRowViewModel");
        getUserAction().bind(homeViewCategoryRowViewModel);
    }

    public CategoryRowView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 4 of the mask replaces defStyleAttr with 0.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this row as parent attaches the layout and returns the row, so root is
        // this view itself.
        this.root = FrameLayout.inflate(context, R.layout.home_view_category_row_view, this);
        this.titleView = (TextView) findView(R.id.home_view_category_row_view_title);
        this.recyclerView = (RecyclerView) findView(R.id.home_view_category_row_view_recycler_view);
        this.mainCellView = (HomeViewTransformationCellMainView) findView(R.id.home_view_category_row_view_main_cell);
        this.adapter = new CategoryRowAdapter();
        // Lazy, so the factory runs only once the constructor has finished and the view is fully
        // built.
        this.userAction = LazyKt.lazy(new PresenterFactory(this));
        // Orientation 0 is horizontal, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.recyclerView.setAdapter(this.adapter);
        // Looked up on the row directly, which is the same tree as root.
        TextView more = (TextView) findViewById(R.id.home_view_category_row_view_more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryRowView.onMoreClicked(CategoryRowView.this, view);
            }
        });
    }

    /**
     * Static entry used by the click listener; forwards the click to the presenter.
     */
    public static void onMoreClicked(CategoryRowView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getUserAction().onMoreClicked();
    }
}
