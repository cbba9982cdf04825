/*
 * Completes the slide-out started by CelebrityDetailViewImpl. When the animation ends, the whole
 * detail view is set to GONE, and the start and repeat events are ignored. The animation runs on
 * the inner container, but it is the outer view that is hidden.
 */
package app.celebrity;

import android.view.animation.Animation;

import com.ralvalor.toonify.celebrity_detail_view.CelebrityDetailView;
import android.view.View;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final CelebrityDetailView view;

    public HideOnAnimationEndListener(CelebrityDetailView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }
}
