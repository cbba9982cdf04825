/*
 * Marker type for onboarding state; it declares no members, and SharedPrefsOnBoardingState
 * implements it.
 */
package onboarding.prefs;

public interface OnBoardingState {

}
