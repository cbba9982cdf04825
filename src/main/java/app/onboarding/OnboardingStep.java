/*
 * Four onboarding element kinds whose constants carry no data, since the constructor is empty.
 */
package app.onboarding;

public enum OnboardingStep {
    PAGE,
    DESCRIPTION,
    OVERLAY,
    BACKGROUND;

    OnboardingStep() {

    }
}
