/*
 * Gives an Analytics implementation whose logging methods do nothing beyond argument checks. Each
 * method checks the reference parameters it marks non-null, throws if one of them is null, and
 * otherwise returns without recording anything. Subclasses inherit this behaviour and may override
 * single methods; NoOpScreenTracker overrides none. Primitive parameters, lists and a few
 * reference parameters are not checked, so null is accepted for those.
 */
package app.screen.setup;

import android.app.Activity;

import java.util.List;

import ui.screen.model.Analytics;
import ui.screen.model.InAppProduct;
import ui.screen.model.SocialProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * [Analytics] implementation that ignores every event.
 */
public abstract class ScreenTrackerBase implements Analytics {

    /**
     * Only the two screen names are checked; the product count and the three profile-type flags
     * are primitives and need no check.
     */
    @Override
    public void logScreenShown(String screenName, String sourceScreenName, int numProducts, boolean profileTypeCredit, boolean profileTypeHandle, boolean profileTypeStore) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * All three strings must be non-null, permissionName included.
     */
    @Override
    public void logLogin(String screenName, String sourceScreenName, String permissionName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(permissionName, "permissionName");
    }

    /**
     * Requires both screen names; nothing else is taken or recorded.
     */
    @Override
    public void logBuyStarted(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * eventPayload is checked along with the screen names; price and the three flags are taken as
     * given, with no range check on price.
     */
    @Override
    public void logPurchase(String screenName, String sourceScreenName, String eventPayload, int price, boolean handle, boolean targetCredit, boolean isFree) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(eventPayload, "eventPayload");
    }

    /**
     * The provider argument is checked too, so a null provider throws before the empty body is
     * reached.
     */
    @Override
    public void logSocialLogin(String screenName, String sourceScreenName, SocialProvider authenticationType) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
    }

    /**
     * adEvent is left unchecked, so a null is accepted here, unlike a null screen name.
     */
    @Override
    public void logEvent(String screenName, String sourceScreenName, Analytics.AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * Same two checks as logBuyStarted, with no further arguments.
     */
    @Override
    public void logRegister(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * Mirrors logSocialLogin: both names and the provider must be non-null.
     */
    @Override
    public void logSocialRegister(String screenName, String sourceScreenName, SocialProvider authenticationType) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
    }

    /**
     * url is checked as well, so a call with a null url throws rather than being ignored.
     */
    @Override
    public void logError(String screenName, String sourceScreenName, String url) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    /**
     * Checks only the two screen names.
     */
    @Override
    public void logSkip(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * closeReason is checked but token is not, so a null token is accepted.
     */
    @Override
    public void logSocialAuth(String screenName, String sourceScreenName, Analytics.PurchaseEvent closeReason, String token) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(closeReason, "closeReason");
    }

    /**
     * Same two-name check as logSkip, and nothing else.
     */
    @Override
    public void logClose(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * Checks only the two screen names; there are no other arguments.
     */
    @Override
    public void logReturn(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * The Activity is checked along with the names; the body is empty, so no reference to it is
     * kept.
     */
    @Override
    public void logActivityOpen(String screenName, String sourceScreenName, Activity activity) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Only the two screen names are required.
     */
    @Override
    public void logOffer(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * destinationScreenName must be non-null in addition to the two names.
     */
    @Override
    public void logOfferDetail(String screenName, String sourceScreenName, String destinationScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(destinationScreenName, "destinationScreenName");
    }

    /**
     * Four checks, the most of any method here: both names, the Activity and the product.
     */
    @Override
    public void logProductView(String screenName, String sourceScreenName, Activity activity, InAppProduct inApp) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(inApp, "inApp");
    }

    /**
     * url is required here, as in logError.
     */
    @Override
    public void logSubscription(String screenName, String sourceScreenName, String url) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    /**
     * The product payload is checked and then discarded.
     */
    @Override
    public void logTag(String screenName, String sourceScreenName, Analytics.Product clickActionEventPayload) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(clickActionEventPayload, "clickActionEventPayload");
    }

    /**
     * Same checks as logOfferDetail: both names and the destination.
     */
    @Override
    public void logSurvey(String screenName, String sourceScreenName, String destinationScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(destinationScreenName, "destinationScreenName");
    }

    /**
     * Only the two screen names are checked.
     */
    @Override
    public void logSurveyDone(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * Takes the same price and flags as logPurchase but no payload, so only the names are checked.
     */
    @Override
    public void logAdReward(String screenName, String sourceScreenName, int price, boolean handle, boolean targetCredit, boolean isFree) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * The Activity is checked as in logActivityOpen.
     */
    @Override
    public void logAdShown(String screenName, String sourceScreenName, Activity activity) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Same parameter shape as logAdReward and the same two checks.
     */
    @Override
    public void logAdClicked(String screenName, String sourceScreenName, int price, boolean handle, boolean targetCredit, boolean isFree) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * Checks only the two screen names.
     */
    @Override
    public void logAdEvent(String screenName, String sourceScreenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * title and productIds are not checked, so either may be null; an empty list is accepted too.
     */
    @Override
    public void logCustomEvent(String screenName, String sourceScreenName, int price, boolean handle, boolean targetCredit, boolean isFree, String title, List<String> productIds) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
    }

    /**
     * permissionName is checked; the boolean value needs no check.
     */
    @Override
    public void logFlag(String screenName, String sourceScreenName, String permissionName, boolean value) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(permissionName, "permissionName");
    }

    /**
     * onBoardingSkipReason must be non-null, while title may be null.
     */
    @Override
    public void logLoginEvent(String screenName, String sourceScreenName, int price, boolean handle, boolean targetCredit, boolean isFree, Analytics.LoginEvent onBoardingSkipReason, String title) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(sourceScreenName, "sourceScreenName");
        Intrinsics.checkNotNullParameter(onBoardingSkipReason, "onBoardingSkipReason");
    }
}
