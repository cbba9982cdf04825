/*
 * Contract for an onboarding flow: a readiness check, a launch, and listeners told when it
 * finishes or its step changes.
 */
package e.o.c.onboarding;

public interface OnBoardingFlow {

    boolean isReady();

    void removeListener(Listener listener);

    void addListener(Listener listener);

    void start();

    interface Listener {
        void onFinished();

        void onStepChanged();
    }

}
