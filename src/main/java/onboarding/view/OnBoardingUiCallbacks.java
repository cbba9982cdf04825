/*
 * Supplies the action handler's UI hooks for an onboarding page: opening a page id, toggling the
 * activity's loader, reading text and reporting a finished purchase or login. Each hook reaches
 * the page through the shared ContextHolder, which must be an OnBoardingViewHolder. The loader and
 * report hooks also need its context to be an OnBoardingViewListener.
 */
package onboarding.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

import app.action.handler.ActionHandler;
import app.onboarding.OnboardingManager;
import app.onboarding2.ActionRegistry;
import app.onboarding2.ActionRegistryContract;
import app.onboarding2.OnBoardingHost;
import app.onboarding2.OnBoardingViewListener;
import app.util.ActivityUtils;
import ui.screen.model.Analytics;

public class OnBoardingUiCallbacks implements ActionHandler.UiController {

    public final OnBoardingAssembler.ContextHolder host;

    public OnBoardingUiCallbacks(OnBoardingAssembler onBoardingAssembler, OnBoardingAssembler.ContextHolder contextHolder) {
        this.host = contextHolder;
    }

    @Override
    public void setPageId(String id) {
        // The page view's context must be an Activity for ActivityUtils.open.
        ActivityUtils.open((Activity) ((OnBoardingViewHolder) host).view.getContext(), id);
    }

    @Override
    public void setLoading(boolean loading) {
        // Switches the activity's loaderView between VISIBLE and GONE; GONE also frees the
        // loader's layout space.
        OnBoardingViewListener listener = (OnBoardingViewListener) (((OnBoardingViewHolder) host)).context;
        if (loading) {
            OnBoardingActivity onBoardingActivity = listener.activity;
            onBoardingActivity.loaderView.setVisibility(View.VISIBLE);
        } else {
            OnBoardingActivity onBoardingActivity2 = listener.activity;
            onBoardingActivity2.loaderView.setVisibility(View.GONE);
        }

    }

    @Override
    public void reportEvent(Analytics.PurchaseEvent purchaseEvent, String str) {
        // Event types without a case keep OTHER, which covers ordinals 0, 7, 11 and any above 12.
        // Ordinals 2 and 12 both map to the skip event.
        Analytics.LoginEvent loginEvent = Analytics.LoginEvent.OTHER;

        // cases are ordinals of Analytics.PurchaseEvent
        switch (purchaseEvent.ordinal()) {
            case 1:
                loginEvent = Analytics.LoginEvent.ON_BOARDING_BUY_COMPLETED;
                break;
            case 2:
            case 12:
                loginEvent = Analytics.LoginEvent.ON_BOARDING_SKIP_CLICKED;
                break;
            case 3:
                loginEvent = Analytics.LoginEvent.ON_BOARDING_OFFER_PREMIUM_PASS_COMPLETED;
                break;
            case 4:
                loginEvent = Analytics.LoginEvent.LOGIN_COMPLETED;
                break;
            case 5:
                loginEvent = Analytics.LoginEvent.LOGIN_WITH_APPLE_COMPLETED;
                break;
            case 6:
                loginEvent = Analytics.LoginEvent.LOGIN_WITH_FACEBOOK_COMPLETED;
                break;
            case 8:
                loginEvent = Analytics.LoginEvent.REGISTER_COMPLETED;
                break;
            case 9:
                loginEvent = Analytics.LoginEvent.REGISTER_WITH_APPLE_COMPLETED;
                break;
            case 10:
                loginEvent = Analytics.LoginEvent.REGISTER_WITH_FACEBOOK_COMPLETED;
                break;
            default:
                break;
        }

        // After the mapping, the event is logged with the activity's current page index and that
        // page's filter checks. The host is then closed with false and the manager completes
        // onboarding, so every reported event, OTHER included, ends in those two calls.
        OnBoardingViewListener onBoardingViewListener = (OnBoardingViewListener) ((OnBoardingViewHolder) host).context;
        OnBoardingActivity onBoardingActivityInstance = onBoardingViewListener.activity;
        ActionRegistryContract actionRegistryContract = onBoardingActivityInstance.presenter;

        int firstPageIndex = OnBoardingActivity.FIRST_PAGE_INDEX;
        int currentPageIndex = onBoardingActivityInstance.getCurrentPageIndex();
        // The activity's presenter must be an ActionRegistry, its visibilityChecker an
        // OnBoardingHost and its controller an OnboardingManager.
        ActionRegistry registry = (ActionRegistry) actionRegistryContract;
        registry.tracker.logLoginEvent(registry.screenId, registry.sourceId, currentPageIndex,
                registry.hasFilterMatch(currentPageIndex), registry.hasVisibleActionTarget(currentPageIndex),
                registry.hasToolbarAction(currentPageIndex), loginEvent, str);

        OnBoardingHost onBoardingHost = (OnBoardingHost) registry.visibilityChecker;
        onBoardingHost.close(false);

        OnboardingManager onboardingManager = (OnboardingManager) registry.controller;
        onboardingManager.complete();
    }

    @Override
    public String getString(int viewId) {
        // The view with this id must be a TextView; its current text is returned as a String.
        TextView viewById = (TextView) ((OnBoardingViewHolder) host).view.findViewById(viewId);
        return viewById.getText().toString();
    }
}
