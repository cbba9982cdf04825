/*
 * Empty class with no state; NullOnboardingHost takes one in its constructor and discards it.
 */
package app.onboarding;

public class OnboardingPlaceholder {
    public OnboardingPlaceholder() {
    }
}
