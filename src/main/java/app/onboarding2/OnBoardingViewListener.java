/*
 * Implements the OnBoardingView host by holding the activity, adding no methods of its own.
 */
package app.onboarding2;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

public class OnBoardingViewListener implements OnBoardingView.Host {

    public final OnBoardingActivity activity;

    public OnBoardingViewListener(final OnBoardingActivity activity) {
        this.activity = activity;
    }
}
