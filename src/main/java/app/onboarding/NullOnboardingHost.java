/*
 * An OnboardingHost with no behavior that ignores the OnboardingPlaceholder it receives.
 */
package app.onboarding;

public class NullOnboardingHost implements OnboardingManager.OnboardingHost {
    public NullOnboardingHost(OnboardingPlaceholder delegate) {
   }
}
