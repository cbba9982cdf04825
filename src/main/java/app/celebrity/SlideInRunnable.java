/*
 * Posted by CelebrityDetailViewImpl to show the detail. It slides the container up from one view
 * height below its resting place to zero offset over 220 ms with ease-in-out.
 */
package app.celebrity;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.ralvalor.toonify.celebrity_detail_view.CelebrityDetailView;

/** Slides the detail container in from the bottom. */
public final class SlideInRunnable implements Runnable {
    public final CelebrityDetailView view;

    public SlideInRunnable(CelebrityDetailView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CelebrityDetailView detailView = this.view;
        // fromYDelta is the height read at run time; with a 600 px view the container starts 600
        // px down and ends at 0.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, detailView.getHeight(), 0.0f);
        animation.setDuration(220);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new CelebrityDetailAnimationListener(detailView));
        detailView.container.startAnimation(animation);
    }
}
