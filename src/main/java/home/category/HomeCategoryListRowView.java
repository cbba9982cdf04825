/*
 * Horizontal row of category cells used on the home screen. Its presenter is made lazily by
 * UserActionFactory on first use, and that presenter pushes cells back into this view's adapter
 * through CategoryRowsScreen. Window attach and detach, and each new view model, are forwarded to
 * it.
 */
package home.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.toonify.R;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCategoryListRowView extends FrameLayout {
    /**
     * The adapter is created before inflation, so the constructor can attach it to the recycler.
     */
    public final CategoryListAdapter adapter = new CategoryListAdapter();
    /**
     * View.inflate with this view as root adds the layout as children, and it runs after super(),
     * so getContext() is already set.
     */
    public final View rowView = inflate(getContext(), R.layout.home_view_category_list_row_view, this);
    /**
     * LazyKt.lazy builds the presenter on the first getUserAction call and reuses it afterwards.
     */
    public final Lazy userAction$delegate = LazyKt.lazy(new UserActionFactory(this));
    public final RecyclerView recyclerView;

    // Bit 4 of defaultsMask means that defStyleAttr was left at its default.
    public HomeCategoryListRowView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // With mask 6 the style is 0; with mask 0 the given defStyleAttr is used.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        View foundView = rowView.findViewById(R.id.home_view_category_list_row_view_recycler_view);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById<T>(id)");
        this.recyclerView = (RecyclerView) foundView;
        // Orientation 0 is horizontal, and the items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.setAdapter(adapter);
    }

    private final CategoryUserAction getUserAction() {
        return (CategoryUserAction) this.userAction$delegate.getValue();
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        // The super call comes first, so the view is attached before the presenter is notified.
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }

    public final void setViewModel(HomeViewCategoryListRowViewModel homeViewCategoryListRowViewModel) {
        Intrinsics.checkNotNullParameter(homeViewCategoryListRowViewModel, "homeViewCategoryListRowViewModel");
        // Binding goes through the presenter, which rebuilds the cells from the ids.
        getUserAction().bindViewModel(homeViewCategoryListRowViewModel);
    }
}
