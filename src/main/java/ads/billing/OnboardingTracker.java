/*
 * Turns onboarding, store, login and rating-popup callbacks from the Analytics interface into
 * named events, each with a JSON string of parameters, and hands them to EventLogger.logEvent.
 * Most button callbacks go through logButtonPress, which adds normalized source and current
 * screens to a fixed button kind. Dismiss-style callbacks build their parameters with
 * DismissParams.build. Three mutable fields carry state between calls: showingLogin and
 * showingRegister mark a login or register view opened over onboarding, and nextScreen holds a
 * target screen that logOfferDetail stores and the next logAdShown reports once and clears.
 */
package ads.billing;

import android.app.Activity;
import android.app.Application;

import com.ralvalor.toonify.R;

import ui.screen.model.Analytics;
import ui.screen.model.InAppProduct;
import ui.screen.model.Observer;
import ui.screen.model.SocialProvider;

import pelnovik.core.EventLogger;
import billing.config.BaseConfig;
import tracking.params.DismissParams;
import util.text.StringConcat;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no synchronization, so the flags and nextScreen assume all callbacks arrive on one thread
 * in UI order.
 */
public class OnboardingTracker implements Analytics {

    /**
     * Supplies the Application whose string resources logTag compares product skus against.
     */
    public final BaseConfig contextHolder;
    /**
     * Sink for every event; each method ends by passing an event name and a params string to it.
     */
    public final EventLogger tracker;
    public final Observer config;

    /**
     * Normalized next screen set by logOfferDetail; logAdShown puts it under "next" and resets it
     * to null, so it is reported at most once.
     */
    public String nextScreen = null;

    /**
     * Set when a login view is shown over onboarding; logActivityOpen, logAdClicked and logTag
     * clear it, and logActivityOpen and logAdShown use it to emit a login view_dismiss.
     */
    public boolean showingLogin = false;
    /**
     * Same role as showingLogin, for the register view.
     */
    public boolean showingRegister = false;

    /**
     * All three dependencies are required; a null argument throws NullPointerException here rather
     * than later, during logging.
     */
    public OnboardingTracker(BaseConfig contextHolder, EventLogger tracker, Observer config) {
        this.contextHolder = Objects.requireNonNull(contextHolder, "Object can not be null");
        this.tracker = Objects.requireNonNull(tracker, "Object can not be null");
        this.config = Objects.requireNonNull(config, "Object can not be null");
    }

    /**
     * Maps only the exact string "on_boarding" to "onboarding" and returns every other value
     * unchanged, null included, because equals is called on the literal.
     */
    public final String normalizeScreen(String screen) {
        return "on_boarding".equals(screen) ? "onboarding" : screen;
    }

    /**
     * Shared path for button events: always logs under "button_pressed", whatever the button, with
     * buttonKind telling the buttons apart.
     */
    public final void logButtonPress(String current, String source, String buttonKind, String buttonContent) {
        JSONObject object = new JSONObject();
        // With Android's org.json, a null value passed to put removes the key rather than
        // throwing, so a null source or current leaves that key out of the params.
        try {
            object.put("source", normalizeScreen(source));
            object.put("current", normalizeScreen(current));
            object.put("button_kind", buttonKind);
            // Callers often pass another JSONObject's toString here, so nested details arrive as
            // an escaped JSON string, not as a nested object.
            object.put("button_content", buttonContent);
        } catch (JSONException ignore) {
        }
        String params = object.toString();
        tracker.logEvent("button_pressed", params);
    }

    @Override
    public void logAdEvent(String current, String source) {
        // Reported as a button press of kind "offer_premium_pass" with empty content.
        logButtonPress(current, source, "offer_premium_pass", "");
    }

    @Override
    public void logLogin(String current, String source, String button) {
        // The content is the text of an empty JSON object, "{}", not an empty string; the button
        // argument is not included in the event.
        logButtonPress(current, source, "permission_requested", new JSONObject().toString());
    }

    @Override
    public void logBuyStarted(String current, String source) {
        // Reported as a button press of kind "return_app".
        logButtonPress(current, source, "return_app", "");
    }

    @Override
    public void logSocialLogin(String current, String source, SocialProvider provider) {
        String result;
        // Maps by enum position, so reordering SocialProvider changes the reported name; ordinals
        // 0, 1 and 2 give apple, facebook and google, and any later constant falls to "mwm". A
        // null provider throws NullPointerException here.
        switch (provider.ordinal()) {
            case 0:
                result = "apple";
                break;
            case 1:
                result = "facebook";
                break;
            case 2:
                result = "google";
                break;
            default:
                result = "mwm";
        }

        JSONObject object = new JSONObject();
        try {
            object.put("authentication", result);
        } catch (JSONException ignore) {
        }
        // Sent with button kind "login"; for ordinal 2 the content is the string
        // {"authentication":"google"}.
        logButtonPress(current, source, "login", object.toString());
    }

    @Override
    public void logEvent(String current, String analyticsScreenName, AdEvent event) {
        String params = "";
        if (event == AdEvent.ADS_REWARD_COMPLETED) {
            params = DismissParams.build("ADS_REWARD_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.LOGIN_COMPLETED) {
            params = DismissParams.build("LOGIN_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.LOGIN_WITH_APPLE_COMPLETED) {
            params = DismissParams.build("LOGIN_WITH_APPLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.LOGIN_WITH_FACEBOOK_COMPLETED) {
            params = DismissParams.build("LOGIN_WITH_FACEBOOK_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.LOGIN_WITH_GOOGLE_COMPLETED) {
            params = DismissParams.build("LOGIN_WITH_GOOGLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.REGISTER_COMPLETED) {
            params = DismissParams.build("REGISTER_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.REGISTER_WITH_APPLE_COMPLETED) {
            params = DismissParams.build("REGISTER_WITH_APPLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.REGISTER_WITH_FACEBOOK_COMPLETED) {
            params = DismissParams.build("REGISTER_WITH_FACEBOOK_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == AdEvent.REGISTER_WITH_GOOGLE_COMPLETED) {
            params = DismissParams.build("REGISTER_WITH_GOOGLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        }
        // The event name is built from the current screen and the "_dismiss" suffix, so the name
        // varies with the screen and is not a fixed name.
        tracker.logEvent(StringConcat.concat(current, "_dismiss"), params);
    }

    @Override
    public void logRegister(String current, String source) {
        // Email-style login is tagged with the same "mwm" value that the social switch uses as its
        // fallback.
        JSONObject object = new JSONObject();
        try {
            object.put("authentication", "mwm");
        } catch (JSONException ignore) {
        }
        logButtonPress(current, source, "login", object.toString());
    }

    @Override
    public void logSocialRegister(String current, String source, SocialProvider provider) {
        // Same ordinal mapping as logSocialLogin; the only difference is the "register" button
        // kind below.
        String result;
        switch (provider.ordinal()) {
            case 0:
                result = "apple";
                break;
            case 1:
                result = "facebook";
                break;
            case 2:
                result = "google";
                break;
            default:
                result = "mwm";
        }

        JSONObject object = new JSONObject();
        try {
            object.put("authentication", result);
        } catch (JSONException ignore) {
        }
        logButtonPress(current, source, "register", object.toString());
    }

    @Override
    public void logSkip(String current, String source) {
        // Produces exactly the same params and button kind as logRegister with its default
        // provider.
        JSONObject object = new JSONObject();
        try {
            object.put("authentication", "mwm");
        } catch (JSONException ignore) {
        }
        logButtonPress(current, source, "register", object.toString());
    }

    @Override
    public void logSocialAuth(String current, String analyticsScreenName, PurchaseEvent event, String productId) {
        String params = "";
        if (event == PurchaseEvent.BUY_COMPLETED) {
            params = DismissParams.build("BUY_COMPLETED", productId, normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.CLOSE_BUTTON_CLICKED) {
            // The constant CLOSE_BUTTON_CLICKED is reported under the shorter name "CLOSE_BUTTON".
            params = DismissParams.build("CLOSE_BUTTON", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.ADS_REWARD_COMPLETED) {
            params = DismissParams.build("ADS_REWARD_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.LOGIN_COMPLETED) {
            params = DismissParams.build("LOGIN_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.LOGIN_WITH_APPLE_COMPLETED) {
            params = DismissParams.build("LOGIN_WITH_APPLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.LOGIN_WITH_FACEBOOK_COMPLETED) {
            params = DismissParams.build("LOGIN_WITH_FACEBOOK_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.LOGIN_WITH_GOOGLE_COMPLETED) {
            params = DismissParams.build("LOGIN_WITH_GOOGLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.REGISTER_COMPLETED) {
            params = DismissParams.build("REGISTER_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.REGISTER_WITH_APPLE_COMPLETED) {
            params = DismissParams.build("REGISTER_WITH_APPLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.REGISTER_WITH_FACEBOOK_COMPLETED) {
            params = DismissParams.build("REGISTER_WITH_FACEBOOK_COMPLETED", "", normalizeScreen(analyticsScreenName));
        } else if (event == PurchaseEvent.REGISTER_WITH_GOOGLE_COMPLETED) {
            params = DismissParams.build("REGISTER_WITH_GOOGLE_COMPLETED", "", normalizeScreen(analyticsScreenName));
        }
        tracker.logEvent(StringConcat.concat(current, "_dismiss"), params);
    }

    @Override
    public void logClose(String current, String source) {
        // The rating popup gets its own event in addition to the generic close button press, so
        // one call can log two events.
        if ("popup_rating".equals(current)) {
            tracker.logEvent("custom_rating_popup_click_no_thanks", "");
        }
        logButtonPress(current, source, "close", "");
    }

    @Override
    public void logReturn(String current, String source) {
        logButtonPress(current, source, "ads_reward", "");
    }

    @Override
    public void logActivityOpen(String current, String source, Activity activityCtx) {
        // Compared before normalization, so only the raw "on_boarding" name closes the pending
        // views; a caller passing "onboarding" skips this block.
        if ("on_boarding".equals(current)) {
            if (showingLogin) {
                // Cleared before logging so that a second open of onboarding does not report the
                // same login dismissal again.
                showingLogin = false;
                JSONObject object = new JSONObject();
                try {
                    object.put("current", "login");
                    object.put("source", normalizeScreen(source));
                } catch (JSONException ignore) {
                }
                String params = object.toString();
                tracker.logEvent("view_dismiss", params);
            }
            if (showingRegister) {
                showingRegister = false;
                JSONObject object = new JSONObject();
                try {
                    object.put("current", "register");
                    object.put("source", normalizeScreen(source));
                } catch (JSONException ignore) {
                }
                String params = object.toString();
                tracker.logEvent("view_dismiss", params);
            }
        }

        //display
        if ("store".equals(current)) {
            JSONObject object = new JSONObject();
            try {
                object.put("source", normalizeScreen(source));
                object.put("in_app_loaded", true);
            } catch (JSONException ignore) {
            }
            String params = object.toString();
            tracker.logEvent("store_display", params);
        } else if ("popup_rating".equals(current)) {
            tracker.logEvent("custom_rating_popup_displayed", "");
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("source", normalizeScreen(source));
                object.put("in_app_loaded", true);
            } catch (JSONException ignore) {
            }
            // For example, current "settings" gives an event name built from "settings" and
            // "_display".
            String eventName = StringConcat.concat(current, "_display");
            String params = object.toString();
            tracker.logEvent(eventName, params);
        }

        // Runs for every screen, the rating popup included, so each open also yields one generic
        // view_display.
        JSONObject object = new JSONObject();
        try {
            object.put("current", normalizeScreen(current));
            object.put("source", normalizeScreen(source));
        } catch (JSONException ignore) {
        }
        String params = object.toString();
        tracker.logEvent("view_display", params);
    }

    @Override
    public void logOffer(String current, String source) {
        logButtonPress(current, source, "back", "");
    }

    @Override
    public void logOfferDetail(String current, String source, String nextScreen) {
        // Only stores the target; nothing is logged until logAdShown reads and clears it.
        this.nextScreen = normalizeScreen(nextScreen);
    }

    @Override
    public void logProductView(String current, String source, Activity activityCtx, InAppProduct inAppProduct) {

        // The user_click_buy event puts the normalized current screen under its "source" key; the
        // source argument is used only by the button press at the end.
        String host = normalizeScreen(current);

        // Stays "error" when any put throws; for example a NaN or infinite priceFloat makes put
        // throw, so the event is logged with params "error".
        String params = "error";
        try {
            JSONObject object = new JSONObject();
            object.put("source", host);
            object.put("productId", inAppProduct.sku);
            object.put("currencyCode", inAppProduct.currencyCode);
            object.put("price", inAppProduct.priceFloat);
            params = object.toString();
        } catch (JSONException ignore) {
        }
        tracker.logEvent("user_click_buy", params);

        // Second payload uses snake_case keys while user_click_buy uses camelCase; a put failure
        // here just leaves the keys added before it.
        JSONObject object = new JSONObject();
        try {
            object.put("product_id", inAppProduct.sku);
            object.put("currency_code", inAppProduct.currencyCode);
            object.put("price", inAppProduct.priceFloat);
        } catch (JSONException ignore) {
        }

        logButtonPress(current, source, "buy", object.toString());
    }

    @Override
    public void logSubscription(String current, String source, String url) {
        // As with logClose, the rating popup adds its own event before the generic button press.
        if ("popup_rating".equals(current)) {
            tracker.logEvent("custom_rating_popup_click_ok", "");
        }
        JSONObject object = new JSONObject();
        try {
            object.put("url", url);
        } catch (JSONException ignore) {
        }
        // The URL goes inside the stringified content under "url", with button kind "open_url".
        logButtonPress(current, source, "open_url", object.toString());
    }

    @Override
    public void logTag(String current, String source, Product product) {
        // Special skus are matched against string resources first, so a product whose sku equals
        // one of them takes the view-switch branch even if it is an EmptyProduct or PriceProduct.
        String tag = product.sku;
        Application application = contextHolder.application;
        // Switching from login to register: flags are set so that later dismissal reporting
        // targets the register view, then login's dismiss is logged before register's display.
        if (application.getString(R.string.ds_click_action_payload_display_register_from_login).equals(tag)) {
            showingLogin = false;
            showingRegister = true;

            JSONObject object = new JSONObject();
            try {
                object.put("current", "login");
                // A source of "app_launch" is reported as "onboarding" here, in addition to the
                // usual "on_boarding" mapping.
                if ("app_launch".equals(source)) {
                    object.put("source", "onboarding");
                } else {
                    object.put("source", normalizeScreen(source));
                }
            } catch (JSONException ignore) {
            }
            String params = object.toString();
            tracker.logEvent("view_dismiss", params);

            JSONObject nextObject = new JSONObject();
            try {
                nextObject.put("current", "register");
                nextObject.put("source", "login");
            } catch (JSONException ignore) {
            }
            String nextParams = nextObject.toString();
            tracker.logEvent("view_display", nextParams);
        } else if (application.getString(R.string.ds_click_action_payload_display_login_from_register).equals(tag)) {
            showingLogin = true;
            showingRegister = false;

            JSONObject object = new JSONObject();
            try {
                object.put("current", "register");
                if ("app_launch".equals(source)) {
                    object.put("source", "onboarding");
                } else {
                    object.put("source", normalizeScreen(source));
                }
            } catch (JSONException ignore) {
            }
            String params = object.toString();
            tracker.logEvent("view_dismiss", params);

            JSONObject nextObject = new JSONObject();
            try {
                nextObject.put("current", "login");
                nextObject.put("source", "register");
            } catch (JSONException ignore) {
            }
            String nextParams = nextObject.toString();
            tracker.logEvent("view_display", nextParams);
        } else if (product instanceof EmptyProduct) {
            JSONObject object = new JSONObject();
            try {
                object.put("product_id", "no_inapp");
            } catch (JSONException ignore) {
            }
            String resultP = object.toString();
            logButtonPress(current, source, "select_inapp", resultP);
        } else if (product instanceof PriceProduct) {
            JSONObject object = new JSONObject();
            PriceProduct priceProduct = (PriceProduct) product;
            String productId = priceProduct.productId;
            String currencyCode = priceProduct.currencyCode;
            float price = priceProduct.priceFloat;
            try {
                object.put("product_id", productId);
                object.put("currency_code", currencyCode);
                object.put("price", price);
            } catch (JSONException ignore) {
            }
            String resultP = object.toString();
            logButtonPress(current, source, "select_inapp", resultP);
        }
    }

    @Override
    public void logSurvey(String current, String source, String nextScreen) {
        JSONObject object = new JSONObject();
        try {
            // The target screen is normalized the same way as source and current before being sent
            // under "next".
            object.put("next", normalizeScreen(nextScreen));
        } catch (JSONException ignore) {
        }
        logButtonPress(current, source, "open_view", object.toString());
    }

    @Override
    public void logSurveyDone(String current, String source) {
        // Logs a fixed event name and ignores both arguments.
        tracker.logEvent("000_intro_carousel_display", "");
    }

    @Override
    public void logAdReward(String current, String source, int position, boolean isStartUpConfig, boolean login, boolean register) {
        String formatted;
        if (isStartUpConfig) {
            formatted = StringConcat.concatWithNumber("0", position + 1, "0_subscription_slide_app_launch_display");
        } else {
            Objects.requireNonNull(config);
            // For example position 2 gives "030_intro_carousel_display_slide", and position 9
            // gives "0100_intro_carousel_display_slide", since the number is not padded.
            formatted = "0" + (position + 1) + "0_intro_carousel_display_slide";
        }
        tracker.logEvent(formatted, "");

        // Both flags are reset first so they only describe the slide just shown and not earlier
        // slides.
        showingLogin = false;
        showingRegister = false;

        if (login) {
            showingLogin = true;
            JSONObject object = new JSONObject();
            try {
                object.put("current", "login");
                // Source is always "onboarding" here, whatever the source argument holds.
                object.put("source", "onboarding");
            } catch (JSONException ignore) {
            }
            String params = object.toString();
            tracker.logEvent("view_display", params);
        }

        if (register) {
            showingRegister = true;
            JSONObject object = new JSONObject();
            try {
                object.put("current", "register");
                object.put("source", "onboarding");
            } catch (JSONException ignore) {
            }
            String params = object.toString();
            tracker.logEvent("view_display", params);
        }
    }

    @Override
    public void logAdShown(String current, String source, Activity activityCtx) {
        if ("on_boarding".equals(current)) {
            if (showingLogin) {
                JSONObject object = new JSONObject();
                try {
                    object.put("current", "login");
                    object.put("source", "onboarding");
                } catch (JSONException ignore) {
                }
                String params = object.toString();
                tracker.logEvent("view_dismiss", params);
            }
            if (showingRegister) {
                JSONObject object = new JSONObject();
                try {
                    object.put("current", "register");
                    object.put("source", "onboarding");
                } catch (JSONException ignore) {
                }
                String params = object.toString();
                tracker.logEvent("view_dismiss", params);
            }
        }

        JSONObject object = new JSONObject();
        try {
            object.put("current", normalizeScreen(current));
            object.put("source", normalizeScreen(source));
            // Consumes the value stored by logOfferDetail; without it, or after it has been
            // consumed, "next" is the empty string.
            if (nextScreen != null) {
                object.put("next", nextScreen);
                nextScreen = null;
            } else {
                object.put("next", "");
            }
        } catch (JSONException ignore) {
        }
        String params = object.toString();
        tracker.logEvent("view_dismiss", params);
    }

    @Override
    public void logAdClicked(String current, String source, int position, boolean isStartUpConfig, boolean login, boolean register) {
        // Only the view whose argument is true is dismissed and cleared; passing false leaves that
        // flag as it was.
        if (login) {
            showingLogin = false;
            JSONObject object = new JSONObject();
            try {
                object.put("current", "login");
                object.put("source", "onboarding");
            } catch (JSONException ignore) {
            }
            String params = object.toString();
            tracker.logEvent("view_dismiss", params);
        }

        if (register) {
            showingRegister = false;
            JSONObject object = new JSONObject();
            try {
                object.put("current", "register");
                object.put("source", "onboarding");
            } catch (JSONException ignore) {
            }
            String params = object.toString();
            tracker.logEvent("view_dismiss", params);
        }
    }

    @Override
    public void logCustomEvent(String current, String source, int stepPosition, boolean trackingEval, boolean login, boolean register, String dialect, List<String> params) {
        JSONObject object = new JSONObject();
        try {
            // next_position is always step_position plus one, e.g. 3 gives 4.
            object.put("step_position", stepPosition);
            object.put("next_position", stepPosition + 1);
            // Survey details are added only when dialect is non-null; params becomes a JSON array
            // under "survey_choice_answer_id".
            if (dialect != null) {
                object.put("survey_choice_question_id", dialect);
                JSONArray array = new JSONArray(params);
                object.put("survey_choice_answer_id", array);
            }
        } catch (JSONException e) {
        }
        logButtonPress(current, source, "continue", object.toString());
    }

    @Override
    public void logScreenShown(String current, String source, int step, boolean countryIso, boolean login, boolean register) {

    }

    @Override
    public void logPurchase(String current, String source, String sku, int price, boolean countryIso, boolean login, boolean register) {

    }

    @Override
    public void logFlag(String current, String source, String key, boolean value) {
        // The boolean chooses the button kind, e.g. false gives "permission_denied"; key is not
        // sent, and content is "{}".
        logButtonPress(current, source, value ? "permission_granted" : "permission_denied", new JSONObject().toString());
    }

    @Override
    public void logError(String current, String source, String errorCode) {

    }

    @Override
    public void logLoginEvent(String current, String source, int slideIndex, boolean isCustomStartPopup, boolean loginStat, boolean registrationEnabled, LoginEvent event, String sku) {
        // Converts the zero-based slide index to one-based, so slideIndex 0 gives position 1.
        int position = slideIndex + 1;
        String eventName;
        String params;
        String current1;

        // A purchase during onboarding is reported with its product id
        if (event == LoginEvent.ON_BOARDING_BUY_COMPLETED) {
            // Returns right after logging, so a purchase never reaches the popup or carousel
            // naming below and is the only branch to pass sku.
            eventName = StringConcat.concatWithNumber("0", position, "1_subscription_slide_app_launch_dismiss");
            params = DismissParams.build("BUY_COMPLETED", sku, normalizeScreen(source));
            tracker.logEvent(eventName, params);
            return;
        }

        if (isCustomStartPopup) {
            eventName = StringConcat.concatWithNumber("0", position, "1_subscription_slide_app_launch_dismiss");
        } else {
            Objects.requireNonNull(config);
            // For example slideIndex 0 gives "011_last_carousel_slide_close_to_main_interface".
            eventName = "0" + position + "1_last_carousel_slide_close_to_main_interface";
        }
        if (event == LoginEvent.ON_BOARDING_SKIP_CLICKED) {
            current1 = DismissParams.build("CLOSE_BUTTON", "", normalizeScreen(source));
        } else if (event == LoginEvent.ON_BOARDING_OFFER_PREMIUM_PASS_COMPLETED) {
            current1 = DismissParams.build("OFFER_PREMIUM_PASS_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.LOGIN_COMPLETED) {
            current1 = DismissParams.build("LOGIN_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.LOGIN_WITH_APPLE_COMPLETED) {
            current1 = DismissParams.build("LOGIN_WITH_APPLE_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.LOGIN_WITH_FACEBOOK_COMPLETED) {
            current1 = DismissParams.build("LOGIN_WITH_FACEBOOK_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.LOGIN_WITH_GOOGLE_COMPLETED) {
            current1 = DismissParams.build("LOGIN_WITH_GOOGLE_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.REGISTER_COMPLETED) {
            current1 = DismissParams.build("REGISTER_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.REGISTER_WITH_APPLE_COMPLETED) {
            current1 = DismissParams.build("REGISTER_WITH_APPLE_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.REGISTER_WITH_FACEBOOK_COMPLETED) {
            current1 = DismissParams.build("REGISTER_WITH_FACEBOOK_COMPLETED", "", normalizeScreen(source));
        } else if (event == LoginEvent.REGISTER_WITH_GOOGLE_COMPLETED) {
            current1 = DismissParams.build("REGISTER_WITH_GOOGLE_COMPLETED", "", normalizeScreen(source));
        } else {
            // Any event not listed, including a null event, is reported as "OTHER" instead of
            // being dropped.
            current1 = DismissParams.build("OTHER", "", normalizeScreen(source));
        }
        // Unlike logEvent and logSocialAuth, every call that gets past the early purchase return
        // logs non-empty dismiss params.
        tracker.logEvent(eventName, current1);
    }
}
