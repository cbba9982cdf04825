/*
 * Has no methods; OnboardingManager implements it.
 */
package app.onboarding;

public interface OnboardingListener {
}
