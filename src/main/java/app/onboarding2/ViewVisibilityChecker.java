/*
 * Declares no members; callers cast it to OnBoardingHost to check visibility.
 */
package app.onboarding2;

public interface ViewVisibilityChecker {
}
