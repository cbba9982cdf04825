/*
 * Applies the celebrity detail presenter's commands to the view. Cells replace the adapter's items
 * with a full refresh, and scrolling targets the recycler. Visibility is either set at once or
 * animated as a 220 ms ease-in-out vertical slide of the inner container. Hiding ends through
 * HideOnAnimationEndListener. Showing is handed to SlideInRunnable through post.
 */
package app.celebrity;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.ralvalor.toonify.celebrity_detail_view.CelebrityDetailView;

import java.util.List;
import android.view.View;

public final class CelebrityDetailViewImpl implements CelebrityDetailScreen {
    public final CelebrityDetailView view;

    public CelebrityDetailViewImpl(CelebrityDetailView view) {
        this.view = view;
    }

    @Override
    public void setCells(List<? extends Object> cells) {
        CelebrityCellAdapter celebrityCellAdapter = this.view.adapter;
        celebrityCellAdapter.setItems(cells);
        // notifyDataSetChanged redraws the whole list, since no item-level change is computed.
        celebrityCellAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        this.view.recyclerView.scrollToPosition(0);
    }

    @Override
    public void setVisibleAnimated(boolean visible, boolean isAnimated) {
        if (!isAnimated) {
            // 0 and 8 are Android's View.VISIBLE and View.GONE.
            this.view.setVisibility(visible ? 0 : 8);
            return;
        }
        // The view is made visible even when hiding, so the slide-out can be seen before the
        // listener sets GONE.
        this.view.setVisibility(View.VISIBLE);
        if (!visible) {
            // Slide out to the bottom, then hide the view.
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.view.getHeight());
            animation.setDuration(220);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setAnimationListener(new HideOnAnimationEndListener(this.view));
            this.view.container.startAnimation(animation);
            return;
        }
        CelebrityDetailView celebrityDetailView = this.view;
        // The slide-in is posted so the height is read on a later pass, not straight after
        // setVisibility(View.VISIBLE).
        celebrityDetailView.post(new SlideInRunnable(celebrityDetailView));
    }
}
