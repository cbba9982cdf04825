/*
 * When the animation it listens to ends, it sets the left margin of the celebrity detail view's
 * rootView to zero and writes the parameters back. Start and repeat events do nothing.
 */
package app.celebrity

import android.view.animation.Animation
import android.widget.FrameLayout
import com.ralvalor.toonify.celebrity_detail_view.CelebrityDetailView

class CelebrityDetailAnimationListener(val celebrityDetailView: CelebrityDetailView) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
        // empty implementation
    }

    override fun onAnimationEnd(animation: Animation) {
        (celebrityDetailView.rootView.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = 0
            celebrityDetailView.rootView.layoutParams = this
        }
    }

    override fun onAnimationStart(animation: Animation) {
        // empty implementation
    }
}
