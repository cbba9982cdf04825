/*
 * Empty interface that OnBoardingVideoController implements; it declares no methods.
 */
package onboarding.view;

public interface VideoControlHost {
}
