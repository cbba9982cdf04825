/*
 * Declares the analytics sink for onboarding screens. Every log method takes the screen id and
 * name first, then event-specific data such as a product, a social provider, an event enum value,
 * or screen-index state flags. The nested Product classes carry the item being tagged, and three
 * enums name the outcomes of login, ad and purchase flows, each ending with OTHER.
 */
package ui.screen.model;

import android.app.Activity;

import java.util.List;
import java.util.Objects;

public interface Analytics {

    /**
     * Base item passed to logTag. The one-argument constructor accepts a null sku, while the
     * two-argument one rejects null with NullPointerException.
     */
    public static class Product {
        public final String sku;

        public Product(final String sku) {
            this.sku = sku;
        }

        public Product(final String sku, final AnalyticsMarker marker) {
            Objects.requireNonNull(sku, "Object can not be null");
            this.sku = sku;
        }
    }

    /**
     * Adds no fields; because it calls the checking constructor, a null sku throws
     * NullPointerException here.
     */
    public static class EmptyProduct extends Product {

        public EmptyProduct(final String sku, final AnalyticsMarker marker) {
            super(sku, null);
        }
    }

    /**
     * Product with price details. productId and currencyCode throw NullPointerException when null,
     * and priceFloat is stored as given.
     */
    public static class PriceProduct extends Product {
        public final String productId;
        public final String currencyCode;
        public final float priceFloat;

        public PriceProduct(final String sku,
                            final String productId,
                            final String currencyCode,
                            final float priceFloat,
                            final AnalyticsMarker marker) {
            // sku, product id and currency code must all be non-null.
            super(sku, null);
            this.productId = Objects.requireNonNull(productId, "Object can not be null");
            this.currencyCode = Objects.requireNonNull(currencyCode, "Object can not be null");
            // priceFloat has no range check, so zero or negative prices are accepted.
            this.priceFloat = priceFloat;
        }
    }

    /**
     * Outcome passed to logLoginEvent. Unlike AdEvent and PurchaseEvent, it has onboarding skip,
     * buy and premium-pass entries and no ad-reward or return-to-app entries.
     */
    enum LoginEvent {
        ON_BOARDING_SKIP_CLICKED,
        ON_BOARDING_BUY_COMPLETED,
        ON_BOARDING_OFFER_PREMIUM_PASS_COMPLETED,
        LOGIN_COMPLETED,
        LOGIN_WITH_APPLE_COMPLETED,
        LOGIN_WITH_FACEBOOK_COMPLETED,
        LOGIN_WITH_GOOGLE_COMPLETED,
        REGISTER_COMPLETED,
        REGISTER_WITH_APPLE_COMPLETED,
        REGISTER_WITH_FACEBOOK_COMPLETED,
        REGISTER_WITH_GOOGLE_COMPLETED,
        OTHER,
    }

    /**
     * Event kind for logEvent; it shares the login and register completions with the other two
     * enums and adds ADS_REWARD_COMPLETED and RETURN_TO_APP_BUTTON_CLICKED.
     */
    enum AdEvent {
        ADS_REWARD_COMPLETED,
        BUY_COMPLETED,
        RETURN_TO_APP_BUTTON_CLICKED,
        OFFER_PREMIUM_PASS_COMPLETED,
        LOGIN_COMPLETED,
        LOGIN_WITH_APPLE_COMPLETED,
        LOGIN_WITH_FACEBOOK_COMPLETED,
        LOGIN_WITH_GOOGLE_COMPLETED,
        REGISTER_COMPLETED,
        REGISTER_WITH_APPLE_COMPLETED,
        REGISTER_WITH_FACEBOOK_COMPLETED,
        REGISTER_WITH_GOOGLE_COMPLETED,
        OTHER,
    }

    /**
     * Event kind for logSocialAuth: the AdEvent set plus CLOSE_BUTTON_CLICKED. The constants sit
     * in a different order from AdEvent, so ordinal() values do not line up between the two enums.
     */
    enum PurchaseEvent {
        ADS_REWARD_COMPLETED,
        BUY_COMPLETED,
        CLOSE_BUTTON_CLICKED,
        OFFER_PREMIUM_PASS_COMPLETED,
        LOGIN_COMPLETED,
        LOGIN_WITH_APPLE_COMPLETED,
        LOGIN_WITH_FACEBOOK_COMPLETED,
        LOGIN_WITH_GOOGLE_COMPLETED,
        REGISTER_COMPLETED,
        REGISTER_WITH_APPLE_COMPLETED,
        REGISTER_WITH_FACEBOOK_COMPLETED,
        REGISTER_WITH_GOOGLE_COMPLETED,
        RETURN_TO_APP_BUTTON_CLICKED,
        OTHER,
    }

    void logSubscription(
            final String screenId, final String screenName, final String params
    );

    void logLogin(final String screenId, final String screenName, final String p);

    void logRegister(final String screenId, final String screenName);

    void logAdEvent(final String screenId, final String screenName);

    /**
     * The social login and register variants take the provider enum rather than a free-form
     * string.
     */
    void logSocialLogin(final String screenId, final String screenName, SocialProvider params);

    void logSocialRegister(final String screenId, final String screenName, SocialProvider params);

    void logSocialAuth(final String screenId, final String screenName, final PurchaseEvent event, final String result);

    void logEvent(
            final String screenId, final String screenName, final AdEvent event
    );

    void logActivityOpen(
            final String screenId, final String screenName, final Activity type
    );

    void logAdShown(
            final String screenId, final String screenName, final Activity activity
    );

    void logOfferDetail(
            final String screenId, final String screenName, final String d
    );

    void logTag(
            final String screenId, final String screenName, final Product tag
    );

    void logProductView(final String screenId, final String screenName, final Activity parentActivity, final InAppProduct product);

    void logFlag(
            final String screenId, final String screenName, final String n, final boolean v
    );

    /**
     * logLoginEvent, logPurchase, logAdReward, logAdClicked, logScreenShown and logCustomEvent all
     * take screenIndex plus the same three boolean state flags after the screen id and name, so
     * callers pass one screen state to each.
     */
    void logLoginEvent(
            final String screenId, final String screenName, final int screenIndex, final boolean isDefaultScreensReady,
            final boolean isOnBoardingLoginEnabled,
            final boolean screenIndexOutOfBounds,
            final LoginEvent loginEvent,
            final String msg
    );

    void logPurchase(
            final String screenId, final String screenName, final String productId, final int screenIndex, final boolean isDefaultScreensReady, final boolean isOnBoardingLoginEnabled, final boolean screenIndexOutOfBounds
    );

    void logAdReward(
            final String screenId, final String screenName, final int screenIndex, final boolean isDefaultScreensReady,
            final boolean isOnBoardingLoginEnabled,
            final boolean screenIndexOutOfBounds
    );

    void logAdClicked(
            final String screenId, final String screenName, final int screenIndex, final boolean isDefaultScreensReady,
            final boolean isOnBoardingLoginEnabled,
            final boolean screenIndexOutOfBounds
    );

    void logScreenShown(
            final String screenId, final String screenName, final int screenIndex, final boolean isDefaultScreensReady,
            final boolean isOnBoardingLoginEnabled,
            final boolean screenIndexOutOfBounds
    );

    /**
     * Only method that takes a caller-defined event name with a list of string parameters.
     */
    void logCustomEvent(
            final String screenId, final String screenName, final int screenIndex, final boolean isDefaultScreensReady,
            final boolean isOnBoardingLoginEnabled,
            final boolean screenIndexOutOfBounds,
            final String eventName,
            final List<String> parameters
    );

    void logOffer(
            final String screenId, final String screenName
    );

    /**
     * The survey data is passed as a single string in the json parameter.
     */
    void logSurvey(
            final String screenId, final String screenName, final String json
    );

    void logSurveyDone(
            final String screenId, final String screenName
    );

    void logBuyStarted(final String screenId, final String screenName);

    void logSkip(final String screenId, final String screenName);

    void logError(final String screenId, final String screenName, final String error);

    void logReturn(final String screenId, final String screenName);

    void logClose(final String screenId, final String screenName);
}
