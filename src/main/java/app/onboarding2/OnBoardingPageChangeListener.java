/*
 * Drives page transitions from scroll callbacks alone. While the pager scrolls it shows one
 * description view and cross-fades description alphas. When the reported position differs from
 * lastPosition it logs the page left and the page reached, notifies listeners and starts the new
 * page's views. lastPosition starts at -1, so the first callback counts as a change but no
 * previous page is logged. The other two callbacks do nothing, so all work depends on
 * onPageScrolled.
 */
package app.onboarding2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

/**
 * Extension of a onPageChangeListener enabling to fake the page transition
 * behaviour.
 *
 */
public class OnBoardingPageChangeListener implements ViewPager.OnPageChangeListener {

    public final OnBoardingActivity activity;
    public int lastPosition;

    public OnBoardingPageChangeListener(final OnBoardingActivity activity) {
        this.activity = activity;
        lastPosition = -1;
    }

    @Override
    public void onPageScrolled(final int position,
                               final float positionOffset,
                               final int positionOffsetPixels) {
        // Only scroll things if there are views in the descriptionViews.
        if (!activity.descriptionViews.isEmpty()) {
            int lastPositionSafe;
            // The initial -1 is treated as page 0 when choosing which description to show.
            if (lastPosition < 0) {
                lastPositionSafe = 0;
            } else {
                lastPositionSafe = lastPosition;
            }
            int viewToShowIndex;
            // Example: lastPosition 2, position 2, offset 0.7 shows 3, offset 0.3 shows 2. Swiping
            // back from 3 the pager reports position 2, so offset 0.6 still shows 3 and 0.4 shows
            // 2.
            if (lastPositionSafe == position) {
                if (positionOffset > 0.5f) {
                    viewToShowIndex = position + 1;
                } else {
                    viewToShowIndex = position;
                }
            } else if (lastPositionSafe == position + 1 && positionOffset >= 0.5f) {
                viewToShowIndex = position + 1;
            } else {
                viewToShowIndex = position;
            }

            final OnBoardingView viewToShow = activity.descriptionViews.get(viewToShowIndex);
            for (int viewIndex = 0; viewIndex < activity.descriptionViews.size(); viewIndex++) {
                final View descriptionView = activity.descriptionViews.get(viewIndex);
                if (viewIndex == viewToShowIndex) {
                    descriptionView.setVisibility(View.VISIBLE);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }
            }

            final OnBoardingView currentView = activity.descriptionViews.get(position);
            OnBoardingView followingView = null;
            if (position + 1 < activity.descriptionViews.size()) {
                followingView = activity.descriptionViews.get(position + 1);
            }

            // Reduces to max(1 - 4 * offset, 0): 1 at offset 0, 0.5 at 0.125, 0 from 0.25 on. The
            // next line reduces to max(4 * offset - 3, 0): 0 up to 0.75, 0.5 at 0.875, 1 at 1, so
            // both are hidden between 0.25 and 0.75.
            final float currentAlpha =
                    Math.max(((1 - positionOffset) * 2 - 1) * 2 - 1, 0);
            final float followingAlpha =
                    Math.max(((positionOffset) * 2 - 1) * 2 - 1, 0);

            if (currentView != null) {
                currentView.setViewsAlpha(currentAlpha);
            }
            if (followingView != null) {
                followingView.setViewsAlpha(followingAlpha);
            }
            // Past halfway the shown view fades in with the following alpha, otherwise it fades
            // out with the current one.
            if (positionOffset > 0.5f) {
                viewToShow.setViewsAlpha(followingAlpha);
            } else {
                viewToShow.setViewsAlpha(currentAlpha);
            }
        }


        // Scroll callbacks repeat many times per swipe; the reporting below runs once per change
        // of position.
        if (lastPosition == position) {
            return;
        }

        final ActionRegistry handler = (ActionRegistry) activity.presenter;
        // A skipped change still updates lastPosition and starts the new page's views below.
        if (handler.skipNextChange) {
            handler.skipNextChange = false;
        } else {
            // The page left is reported only when there was one, not on the first callback.
            if (lastPosition >= 0) {
                handler.tracker.logAdClicked(
                        handler.screenId,
                        handler.sourceId,
                        lastPosition,
                        handler.hasFilterMatch(lastPosition),
                        handler.hasVisibleActionTarget(lastPosition),
                        handler.hasToolbarAction(lastPosition));
            }

            // Each registered listener receives onPageHidden with the position just reached.
            for (final PageEvents.PageEventListener l : ((PageEventDispatcher) handler.pageEvents).listeners) {
                l.onPageHidden(position);
            }
            handler.tracker.logAdReward(
                    handler.screenId,
                    handler.sourceId,
                    position,
                    handler.hasFilterMatch(position),
                    handler.hasVisibleActionTarget(position),
                    handler.hasToolbarAction(position));
        }

        lastPosition = position;
        // The adapter must hold a view for this position, otherwise get returns null and start
        // throws NullPointerException.
        activity.adapter.viewsByPosition.get(position).start();

        // Pages without a matching description view are started without one.
        if (position >= 0 && position < activity.descriptionViews.size()) {
            activity.descriptionViews.get(position).start();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Not used.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Not used.
    }
}
