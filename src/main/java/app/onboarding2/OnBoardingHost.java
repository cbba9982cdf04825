/*
 * Answers whether a view with a given id is on screen on an on-boarding page and closes the
 * activity. The lookup tries the pager page at the position, then the description view at that
 * position, then the shared overlay, and the first place the id is found decides the answer. A
 * found view counts as visible only if it and every View ancestor are VISIBLE.
 */
package app.onboarding2;

import android.view.View;
import android.view.ViewParent;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

/**
 * The implementation of {@link ViewVisibilityChecker} for the onboarding.
 */
public class OnBoardingHost implements ViewVisibilityChecker {

    public final OnBoardingActivity activity;

    public OnBoardingHost(final OnBoardingActivity activity) {
        this.activity = activity;
    }

    public boolean isViewIdVisible(
            final int position,
            final int id) {
        final OnBoardingPagerAdapter adapter = activity.adapter;
        // The adapter only holds views for pages it has instantiated and not destroyed; for any
        // other position get returns null and findViewById throws NullPointerException.
        final View pageRoot = adapter.viewsByPosition.get(position);
        final View pageViewById = pageRoot.findViewById(id);
        if (pageViewById != null) {
            return isVisibleInHierarchy(pageViewById);
        }
        // Positions past the end of the description list skip straight to the overlay.
        final View description = position < activity.descriptionViews.size()
                ? activity.descriptionViews.get(position) : null;
        final View descriptionViewById = description == null ? null : description.findViewById(id);
        if (descriptionViewById != null) {
            return isVisibleInHierarchy(descriptionViewById);
        }
        final View overlayViewById = activity.overlayView.findViewById(id);
        if (overlayViewById != null) {
            return isVisibleInHierarchy(overlayViewById);
        }
        return false;
    }

    public final boolean isVisibleInHierarchy(final View pageViewById) {
        // INVISIBLE and GONE both end the walk with false.
        if (pageViewById.getVisibility() != View.VISIBLE) {
            return false;
        }
        final ViewParent parent = pageViewById.getParent();
        if (parent == null) {
            return true;
        } else if (parent instanceof View) {
            return isVisibleInHierarchy((View) parent);
        } else {
            return true;
        }
    }

    public void close(boolean closeApp) {
        // True finishes this activity and those below it with the same affinity; false finishes
        // only this one.
        if (closeApp) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
