/*
 * Empty interface; it declares no methods for implementers.
 */
package onboarding.view;

public interface OnBoardingListener {
}
