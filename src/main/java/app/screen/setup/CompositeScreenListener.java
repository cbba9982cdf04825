/*
 * Fans out every analytics call it receives to each tracker in its list, one after another in list
 * order, with the same arguments for each. The list is kept as given, not copied, so later changes
 * made to it by its creator show up in later calls. An exception from one tracker ends that call
 * before the remaining trackers see it. With an empty list, each call does nothing.
 */
package app.screen.setup;

import android.app.Activity;

import java.util.List;

import ui.screen.model.Analytics;
import ui.screen.model.InAppProduct;
import ui.screen.model.SocialProvider;

/** Hands each analytics call on to every tracker in the list, in order. */
public final class CompositeScreenListener implements Analytics {

    /**
     * This is the caller's own list; a null list fails only when the first call iterates it, not
     * at construction.
     */
    public final List<Analytics> listeners;

    public CompositeScreenListener(List<Analytics> listeners) {
        this.listeners = listeners;
    }

    /**
     * The params string reaches every tracker unchanged; nothing here parses or checks it.
     */
    @Override
    public void logSubscription(String screenId, String screenName, String params) {
        // Each call walks the list with a fresh iterator, so a tracker added to the list between
        // calls is reached from the next call on.
        for (Analytics listener : listeners) {
            listener.logSubscription(screenId, screenName, params);
        }
    }

    @Override
    public void logLogin(String screenId, String screenName, String p) {
        for (Analytics listener : listeners) {
            listener.logLogin(screenId, screenName, p);
        }
    }

    @Override
    public void logRegister(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logRegister(screenId, screenName);
        }
    }

    @Override
    public void logAdEvent(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logAdEvent(screenId, screenName);
        }
    }

    /**
     * The same SocialProvider object is handed to each tracker in turn.
     */
    @Override
    public void logSocialLogin(String screenId, String screenName, SocialProvider params) {
        for (Analytics listener : listeners) {
            listener.logSocialLogin(screenId, screenName, params);
        }
    }

    @Override
    public void logSocialRegister(String screenId, String screenName, SocialProvider params) {
        for (Analytics listener : listeners) {
            listener.logSocialRegister(screenId, screenName, params);
        }
    }

    /**
     * Event and result are forwarded as received; the composite adds no filtering of its own.
     */
    @Override
    public void logSocialAuth(String screenId, String screenName, PurchaseEvent event, String result) {
        for (Analytics listener : listeners) {
            listener.logSocialAuth(screenId, screenName, event, result);
        }
    }

    @Override
    public void logEvent(String screenId, String screenName, AdEvent event) {
        for (Analytics listener : listeners) {
            listener.logEvent(screenId, screenName, event);
        }
    }

    /**
     * The Activity is passed by reference to every tracker, and the composite keeps none of it
     * after returning.
     */
    @Override
    public void logActivityOpen(String screenId, String screenName, Activity type) {
        for (Analytics listener : listeners) {
            listener.logActivityOpen(screenId, screenName, type);
        }
    }

    @Override
    public void logAdShown(String screenId, String screenName, Activity activity) {
        for (Analytics listener : listeners) {
            listener.logAdShown(screenId, screenName, activity);
        }
    }

    @Override
    public void logOfferDetail(String screenId, String screenName, String d) {
        for (Analytics listener : listeners) {
            listener.logOfferDetail(screenId, screenName, d);
        }
    }

    @Override
    public void logTag(String screenId, String screenName, Product tag) {
        for (Analytics listener : listeners) {
            listener.logTag(screenId, screenName, tag);
        }
    }

    /**
     * Both the Activity and the product go to each tracker as the same objects.
     */
    @Override
    public void logProductView(String screenId, String screenName, Activity parentActivity, InAppProduct product) {
        for (Analytics listener : listeners) {
            listener.logProductView(screenId, screenName, parentActivity, product);
        }
    }

    @Override
    public void logFlag(String screenId, String screenName, String n, boolean v) {
        for (Analytics listener : listeners) {
            listener.logFlag(screenId, screenName, n, v);
        }
    }

    /**
     * The screen index and the three boolean flags pass straight through, so
     * screenIndexOutOfBounds, for example, stays as the caller computed it.
     */
    @Override
    public void logLoginEvent(String screenId, String screenName, int screenIndex, boolean isDefaultScreensReady, boolean isOnBoardingLoginEnabled, boolean screenIndexOutOfBounds, LoginEvent loginEvent, String msg) {
        for (Analytics listener : listeners) {
            listener.logLoginEvent(screenId, screenName, screenIndex, isDefaultScreensReady, isOnBoardingLoginEnabled, screenIndexOutOfBounds, loginEvent, msg);
        }
    }

    @Override
    public void logPurchase(String screenId, String screenName, String productId, int screenIndex, boolean isDefaultScreensReady, boolean isOnBoardingLoginEnabled, boolean screenIndexOutOfBounds) {
        for (Analytics listener : listeners) {
            listener.logPurchase(screenId, screenName, productId, screenIndex, isDefaultScreensReady, isOnBoardingLoginEnabled, screenIndexOutOfBounds);
        }
    }

    /**
     * It has the same six-argument shape as logAdClicked and logScreenShown below, and each
     * forwards only to its own same-named method.
     */
    @Override
    public void logAdReward(String screenId, String screenName, int screenIndex, boolean isDefaultScreensReady, boolean isOnBoardingLoginEnabled, boolean screenIndexOutOfBounds) {
        for (Analytics listener : listeners) {
            listener.logAdReward(screenId, screenName, screenIndex, isDefaultScreensReady, isOnBoardingLoginEnabled, screenIndexOutOfBounds);
        }
    }

    @Override
    public void logAdClicked(String screenId, String screenName, int screenIndex, boolean isDefaultScreensReady, boolean isOnBoardingLoginEnabled, boolean screenIndexOutOfBounds) {
        for (Analytics listener : listeners) {
            listener.logAdClicked(screenId, screenName, screenIndex, isDefaultScreensReady, isOnBoardingLoginEnabled, screenIndexOutOfBounds);
        }
    }

    @Override
    public void logScreenShown(String screenId, String screenName, int screenIndex, boolean isDefaultScreensReady, boolean isOnBoardingLoginEnabled, boolean screenIndexOutOfBounds) {
        for (Analytics listener : listeners) {
            listener.logScreenShown(screenId, screenName, screenIndex, isDefaultScreensReady, isOnBoardingLoginEnabled, screenIndexOutOfBounds);
        }
    }

    /**
     * The parameters list is one shared object, so a tracker that modifies it changes what the
     * trackers after it receive.
     */
    @Override
    public void logCustomEvent(String screenId, String screenName, int screenIndex, boolean isDefaultScreensReady, boolean isOnBoardingLoginEnabled, boolean screenIndexOutOfBounds, String eventName, List<String> parameters) {
        // Earlier trackers in the list always see the parameters before any later tracker can
        // touch them.
        for (Analytics listener : listeners) {
            listener.logCustomEvent(screenId, screenName, screenIndex, isDefaultScreensReady, isOnBoardingLoginEnabled, screenIndexOutOfBounds, eventName, parameters);
        }
    }

    @Override
    public void logOffer(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logOffer(screenId, screenName);
        }
    }

    /**
     * The json text is forwarded as a plain string, unparsed.
     */
    @Override
    public void logSurvey(String screenId, String screenName, String json) {
        for (Analytics listener : listeners) {
            listener.logSurvey(screenId, screenName, json);
        }
    }

    @Override
    public void logSurveyDone(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logSurveyDone(screenId, screenName);
        }
    }

    @Override
    public void logBuyStarted(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logBuyStarted(screenId, screenName);
        }
    }

    @Override
    public void logSkip(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logSkip(screenId, screenName);
        }
    }

    /**
     * If one tracker throws while logging this error, the trackers after it miss it.
     */
    @Override
    public void logError(String screenId, String screenName, String error) {
        for (Analytics listener : listeners) {
            listener.logError(screenId, screenName, error);
        }
    }

    @Override
    public void logReturn(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logReturn(screenId, screenName);
        }
    }

    /**
     * Like every forwarder here it returns nothing, so a tracker's failure to record reaches the
     * caller only if it throws.
     */
    @Override
    public void logClose(String screenId, String screenName) {
        for (Analytics listener : listeners) {
            listener.logClose(screenId, screenName);
        }
    }
}
