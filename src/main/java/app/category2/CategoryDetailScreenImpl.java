/*
 * Applies presenter requests to a CategoryDetailView. Cells go to the view's adapter and scrolling
 * goes to its RecyclerView. Visibility either switches at once or slides containerView in from, or
 * out to, the right over 220 ms, and the view is set GONE only when the slide-out ends.
 */
package app.category2;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ralvalor.toonify.category_detail_view.CategoryDetailView;

import java.util.List;
import android.view.View;

public final class CategoryDetailScreenImpl implements CategoryDetailScreen {
    public final CategoryDetailView view;

    /**
     * Sets the view GONE once the slide-out finishes, so the content stays visible while it moves.
     */
    public static final class HideAnimationListener implements Animation.AnimationListener {
        public final CategoryDetailView view;

        public HideAnimationListener(CategoryDetailView categoryDetailView) {
            this.view = categoryDetailView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            this.view.setVisibility(View.GONE);
        }
    }

    public CategoryDetailScreenImpl(CategoryDetailView categoryDetailView) {
        this.view = categoryDetailView;
    }

    @Override
    public void showCells(List<? extends Object> list) {
        CategoryDetailAdapter adapter = this.view.adapter;
        // Stores the list in adapter.b, the field CategoryGridSpanSizeLookup reads by position,
        // then has the adapter rebind every item.
        adapter.b = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        this.view.recyclerView.scrollToPosition(0);
    }

    @Override
    public void updateVisibility(boolean visible, boolean animated) {
        // 8 and 0 are the values of View.GONE and View.VISIBLE.
        int visibility = 8;
        if (!animated) {
            CategoryDetailView categoryDetailView = this.view;
            if (visible) {
                visibility = 0;
            }
            categoryDetailView.setVisibility(visibility);
            return;
        }
        // Made visible for both directions, because hiding needs the view shown while
        // containerView slides out.
        this.view.setVisibility(View.VISIBLE);
        if (visible) {
            CategoryDetailView categoryDetailView2 = this.view;
            // Posted rather than run now, so that ShowAnimationRunnable reads getWidth later on
            // the UI thread, after a view that may have been GONE with zero width has had a chance
            // to lay out.
            categoryDetailView2.post(new ShowAnimationRunnable(categoryDetailView2));
            return;
        }
        // slides the content out to the right edge, then hides the view
        TranslateAnimation animation = new TranslateAnimation(0.0f, this.view.getWidth(), 0.0f, 0.0f);
        animation.setDuration(220L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new HideAnimationListener(this.view));
        this.view.containerView.startAnimation(animation);
    }
}
