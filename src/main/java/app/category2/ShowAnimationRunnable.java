/*
 * Runnable that slides a CategoryDetailView's containerView in from the right over 220 ms;
 * CategoryDetailScreenImpl posts it when showing with animation.
 */
package app.category2;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.ralvalor.toonify.category_detail_view.CategoryDetailView;

public final class ShowAnimationRunnable implements Runnable {
    public final CategoryDetailView view;

    public ShowAnimationRunnable(CategoryDetailView categoryDetailView) {
        this.view = categoryDetailView;
    }

    @Override
    public final void run() {
        // slides the content in from the right edge
        TranslateAnimation animation = new TranslateAnimation(this.view.getWidth(), 0.0f, 0.0f, 0.0f);
        // Uses 220 ms and the same interpolator as the slide-out, so opening and closing match.
        animation.setDuration(220L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new CategoryDetailAnimationListener(this.view));
        // The start offset is the view's width read at run time, so a zero width would give no
        // visible slide.
        this.view.containerView.startAnimation(animation);
    }
}
