/*
 * When the animation it listens to ends, it sets the left margin of the category detail view's
 * rootView to zero and writes the parameters back. Start and repeat events do nothing.
 */
package app.category2

import android.view.animation.Animation
import android.widget.FrameLayout
import com.ralvalor.toonify.category_detail_view.CategoryDetailView

class CategoryDetailAnimationListener(val categoryDetailView: CategoryDetailView) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
        // empty implementation
    }

    override fun onAnimationEnd(animation: Animation) {
        (categoryDetailView.rootView.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = 0
            categoryDetailView.rootView.layoutParams = this
        }
    }

    override fun onAnimationStart(animation: Animation) {
        // empty implementation
    }
}
