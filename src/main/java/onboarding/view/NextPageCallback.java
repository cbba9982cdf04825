/*
 * Moves the onboarding pager one page forward after logging a custom event for the current page.
 * It reaches the page through the ContextHolder, which must be an OnBoardingViewHolder whose
 * presenter is a ScreenController.
 */
package onboarding.view;

import java.util.List;

import app.onboarding2.OnBoardingViewListener;

public class NextPageCallback implements OnBoardingPresenter.ActivityHost {
    public final OnBoardingAssembler.ContextHolder host;

    public NextPageCallback(OnBoardingAssembler assembler, OnBoardingAssembler.ContextHolder contextHolder) {
        this.host = contextHolder;
    }

    /**
     * questionId and answers are null when the caller found no question. Example: with patchIndex
     * 2, the event is logged for page 2 and pager item 3 is then selected.
     */
    public void advanceWithResult(String questionId, List<String> answers) {
        ScreenController screenController = (ScreenController) ((OnBoardingViewHolder) host).view.presenter;
        screenController.filterChecker.logCustomEvent(screenController.screenId, screenController.screenName,
                screenController.patchIndex, screenController.hasViewFilterMatch(screenController.actions),
                screenController.hasViewFilterMatchForViews(screenController.actions), screenController.hasEventFilterMatch(screenController.actions), questionId, answers);
        ((OnBoardingViewListener) ((OnBoardingVideoController) screenController.host).context)
                .activity.viewPager.setCurrentItem(screenController.patchIndex + 1);
    }
}
