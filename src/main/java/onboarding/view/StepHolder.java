/*
 * Gives the step presenter the shared ContextHolder, which it casts to OnBoardingViewHolder to
 * reach the page view.
 */
package onboarding.view;

public class StepHolder implements OnBoardingStepPresenter.StepListener {
    public final OnBoardingAssembler.ContextHolder host;

    public StepHolder(OnBoardingAssembler onBoardingAssembler, OnBoardingAssembler.ContextHolder contextHolder) {
        this.host = contextHolder;
    }

}
