/*
 * Concrete ContextHolder that pairs a page view with its host. The helper callbacks cast their
 * ContextHolder to this type to reach both.
 */
package onboarding.view;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;

public class OnBoardingViewHolder implements OnBoardingAssembler.ContextHolder {
    public final OnBoardingView view;
    public final OnBoardingView.Host context;

    public OnBoardingViewHolder(OnBoardingView view, OnBoardingView.Host context) {
        this.view = view;
        this.context = context;
    }
}
