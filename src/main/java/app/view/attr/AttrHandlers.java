/*
 * Creates one shared instance of every attribute handler and collects them into the static list
 * handlers in a fixed order. All instances are created when the class initializes and are reused
 * for every view, so any state a handler keeps is shared across views. The list holds the raw
 * ViewAttrHandler type, so a caller can hand any View to applyAttribute. The default
 * applyAttribute casts the view to the handler's own type, so isApplicable must be true for that
 * view first or the cast fails with ClassCastException.
 */
package app.view.attr;

import java.util.ArrayList;
import java.util.List;

import app.view.attr.dynamic.BooleanFilterValueAttributeHandler;
import app.view.attr.dynamic.BounceFrameLayoutAttributeHandler;
import app.view.attr.dynamic.CornerTextViewAttributeHandler;
import app.view.attr.dynamic.CornerViewAttributeHandler;
import app.view.attr.dynamic.LoginGoogleButtonAttributeHandler;
import app.view.attr.dynamic.OnBoardingStepIndicatorAttributeHandler;
import app.view.attr.dynamic.SurveySelectedPositionAttributeHandler;
import app.view.attr.dynamic.VideoReaderAttributeHandler;
import app.sollevik.viewbinding.SolleVikAdsRewardAttrAdapter;
import app.sollevik.viewbinding.SolleVikBuyAttrAdapter;
import app.sollevik.viewbinding.SolleVikClickAttrAdapter;
import app.sollevik.viewbinding.SolleVikCloseAttrAdapter;
import app.sollevik.viewbinding.SolleVikDelayedAttrAdapter;
import app.sollevik.viewbinding.SolleVikFadeOnScrollAttrAdapter;
import app.sollevik.viewbinding.SolleVikForgetPasswordAttrAdapter;
import app.sollevik.viewbinding.SolleVikGoToLastStepAttrAdapter;
import app.sollevik.viewbinding.SolleVikHideAttrAdapter;
import app.sollevik.viewbinding.SolleVikHidePasswordAttrAdapter;
import app.sollevik.viewbinding.SolleVikInjectBillingTextAttrAdapter;
import app.sollevik.viewbinding.SolleVikRegisterAttrAdapter;
import app.sollevik.viewbinding.SolleVikRegisterAppleAttrAdapter;
import app.sollevik.viewbinding.SolleVikRegisterFacebookAttrAdapter;
import app.sollevik.viewbinding.SolleVikRegisterGoogleAttrAdapter;
import app.sollevik.viewbinding.SolleVikRegisterWithoutPasswordAttrAdapter;
import app.sollevik.viewbinding.SolleVikReturnToAppAttrAdapter;
import app.sollevik.viewbinding.SolleVikShowAttrAdapter;
import app.sollevik.viewbinding.SolleVikShowHideOnConditionsAttrAdapter;
import app.sollevik.viewbinding.SolleVikShowPasswordAttrAdapter;
import app.sollevik.viewbinding.SolleVikSurveyChoiceAttrAdapter;
import app.sollevik.viewbinding.SolleVikSurveySeekBarAttrAdapter;
import app.sollevik.viewbinding.InjectInputTextActionBinder;
import app.sollevik.viewbinding.InputImageImportActionBinder;
import app.sollevik.viewbinding.InputImagePreviewActionBinder;
import app.sollevik.viewbinding.InputTextActionBinder;
import app.sollevik.viewbinding.LoginActionBinder;
import app.sollevik.viewbinding.LoginAppleActionBinder;
import app.sollevik.viewbinding.LoginFacebookActionBinder;
import app.sollevik.viewbinding.LoginGoogleActionBinder;
import app.sollevik.viewbinding.NavigateActionBinder;
import app.sollevik.viewbinding.NextStepActionBinder;
import app.sollevik.viewbinding.OfferPremiumPassActionBinder;
import app.sollevik.viewbinding.OpenUrlActionBinder;
import app.sollevik.viewbinding.PermissionActionBinder;
import app.sollevik.viewbinding.PreviousStepActionBinder;
import app.sollevik.viewbinding.ReadVideoActionBinder;

public final class AttrHandlers
{
    /**
     * The capacity of 54 matches the number of handlers the static block adds, so filling it never
     * grows the backing array. The field is neither final nor wrapped, so its reference and
     * contents can still be changed after initialization.
     */
    public static List<ViewAttrHandler> handlers = new ArrayList<ViewAttrHandler>(54);

    /**
     * Handlers from the dynamic subpackage. Each field is final and built once, and the static
     * block adds it to the list by this same reference.
     */
    public static final ViewAttrHandler videoReaderHandler = new VideoReaderAttributeHandler();
    public static final ViewAttrHandler cornerTextViewHandler = new CornerTextViewAttributeHandler();
    public static final ViewAttrHandler cornerViewHandler = new CornerViewAttributeHandler();
    public static final ViewAttrHandler onBoardingStepIndicatorHandler = new OnBoardingStepIndicatorAttributeHandler();
    public static final ViewAttrHandler loginGoogleButtonHandler = new LoginGoogleButtonAttributeHandler();
    public static final ViewAttrHandler bounceFrameLayoutHandler = new BounceFrameLayoutAttributeHandler();
    public static final ViewAttrHandler surveySelectedPositionHandler = new SurveySelectedPositionAttributeHandler();
    /**
     * Adapters and binders from the viewbinding package, stored as ViewAttrHandler so they sit in
     * the same list as the package's own handlers.
     */
    public static final ViewAttrHandler solleVikAdsRewardHandler = new SolleVikAdsRewardAttrAdapter();
    public static final ViewAttrHandler solleVikBuyHandler = new SolleVikBuyAttrAdapter();
    public static final ViewAttrHandler solleVikClickHandler = new SolleVikClickAttrAdapter();
    public static final ViewAttrHandler solleVikCloseHandler = new SolleVikCloseAttrAdapter();
    public static final ViewAttrHandler solleVikDelayedHandler = new SolleVikDelayedAttrAdapter();
    public static final ViewAttrHandler solleVikFadeOnScrollHandler = new SolleVikFadeOnScrollAttrAdapter();
    public static final ViewAttrHandler solleVikForgetPasswordHandler = new SolleVikForgetPasswordAttrAdapter();
    public static final ViewAttrHandler solleVikGoToLastStepHandler = new SolleVikGoToLastStepAttrAdapter();
    public static final ViewAttrHandler solleVikHideHandler = new SolleVikHideAttrAdapter();
    public static final ViewAttrHandler solleVikHidePasswordHandler = new SolleVikHidePasswordAttrAdapter();
    public static final ViewAttrHandler solleVikInjectBillingTextHandler = new SolleVikInjectBillingTextAttrAdapter();
    public static final ViewAttrHandler injectInputTextHandler = new InjectInputTextActionBinder();
    public static final ViewAttrHandler inputImageImportHandler = new InputImageImportActionBinder();
    public static final ViewAttrHandler inputImagePreviewHandler = new InputImagePreviewActionBinder();
    public static final ViewAttrHandler inputTextHandler = new InputTextActionBinder();
    public static final ViewAttrHandler loginHandler = new LoginActionBinder();
    public static final ViewAttrHandler loginAppleHandler = new LoginAppleActionBinder();
    public static final ViewAttrHandler loginFacebookHandler = new LoginFacebookActionBinder();
    public static final ViewAttrHandler loginGoogleHandler = new LoginGoogleActionBinder();
    public static final ViewAttrHandler navigateHandler = new NavigateActionBinder();
    public static final ViewAttrHandler nextStepHandler = new NextStepActionBinder();
    public static final ViewAttrHandler offerPremiumPassHandler = new OfferPremiumPassActionBinder();
    public static final ViewAttrHandler openUrlHandler = new OpenUrlActionBinder();
    public static final ViewAttrHandler permissionHandler = new PermissionActionBinder();
    public static final ViewAttrHandler previousStepHandler = new PreviousStepActionBinder();
    public static final ViewAttrHandler readVideoHandler = new ReadVideoActionBinder();
    public static final ViewAttrHandler solleVikRegisterHandler = new SolleVikRegisterAttrAdapter();
    public static final ViewAttrHandler solleVikRegisterAppleHandler = new SolleVikRegisterAppleAttrAdapter();
    public static final ViewAttrHandler solleVikRegisterFacebookHandler = new SolleVikRegisterFacebookAttrAdapter();
    public static final ViewAttrHandler solleVikRegisterGoogleHandler = new SolleVikRegisterGoogleAttrAdapter();
    public static final ViewAttrHandler solleVikRegisterWithoutPasswordHandler = new SolleVikRegisterWithoutPasswordAttrAdapter();
    public static final ViewAttrHandler solleVikReturnToAppHandler = new SolleVikReturnToAppAttrAdapter();
    public static final ViewAttrHandler solleVikShowHandler = new SolleVikShowAttrAdapter();
    public static final ViewAttrHandler solleVikShowHideOnConditionsHandler = new SolleVikShowHideOnConditionsAttrAdapter();
    public static final ViewAttrHandler solleVikShowPasswordHandler = new SolleVikShowPasswordAttrAdapter();
    public static final ViewAttrHandler solleVikSurveyChoiceHandler = new SolleVikSurveyChoiceAttrAdapter();
    public static final ViewAttrHandler solleVikSurveySeekBarHandler = new SolleVikSurveySeekBarAttrAdapter();
    public static final ViewAttrHandler booleanFilterValueHandler = new BooleanFilterValueAttributeHandler();
    /**
     * The nine handlers declared in this package. The static block places them at the head of the
     * list, ahead of all imported ones.
     */
    public static final ViewAttrHandler cardViewHandler = new CardViewAttrHandler();
    public static final ViewAttrHandler textViewHandler = new TextViewAttrHandler();
    /**
     * An AppCompatImageView is also an ImageView, so both this handler and imageViewHandler accept
     * it. This one comes first in the list and also knows app:src and app:scaleType, which the
     * ImageView handler returns false for.
     */
    public static final ViewAttrHandler appCompatImageViewHandler = new AppCompatImageViewAttrHandler();
    public static final ViewAttrHandler imageViewHandler = new ImageViewAttrHandler();
    public static final ViewAttrHandler linearLayoutHandler = new LinearLayoutAttrHandler();
    public static final ViewAttrHandler viewGroupHandler = new ViewGroupAttributeHandler();
    public static final ViewAttrHandler relativeLayoutHandler = new RelativeLayoutAttrHandler();
    public static final ViewAttrHandler androidViewHandler = new AndroidViewAttributeHandler();
    public static final ViewAttrHandler scrollViewHandler = new ScrollViewAttrHandler();

    /**
     * Java runs static initializers in text order. Because this block follows every field
     * declaration, each handler is already assigned when addAll reads it.
     */
    static
    {
        // Insertion order is the list's iteration order. Each of the 54 fields appears exactly
        // once, so the list holds no duplicates and no nulls.
        java.util.Collections.addAll(handlers,
            androidViewHandler,
            cardViewHandler,
            textViewHandler,
            appCompatImageViewHandler,
            imageViewHandler,
            linearLayoutHandler,
            viewGroupHandler,
            relativeLayoutHandler,
            scrollViewHandler,
            videoReaderHandler,
            cornerTextViewHandler,
            cornerViewHandler,
            onBoardingStepIndicatorHandler,
            loginGoogleButtonHandler,
            bounceFrameLayoutHandler,
            surveySelectedPositionHandler,
            solleVikAdsRewardHandler,
            solleVikBuyHandler,
            solleVikClickHandler,
            solleVikCloseHandler,
            solleVikDelayedHandler,
            solleVikFadeOnScrollHandler,
            solleVikForgetPasswordHandler,
            solleVikGoToLastStepHandler,
            solleVikHideHandler,
            solleVikHidePasswordHandler,
            solleVikInjectBillingTextHandler,
            injectInputTextHandler,
            inputImageImportHandler,
            inputImagePreviewHandler,
            inputTextHandler,
            loginHandler,
            loginAppleHandler,
            loginFacebookHandler,
            loginGoogleHandler,
            navigateHandler,
            nextStepHandler,
            offerPremiumPassHandler,
            openUrlHandler,
            permissionHandler,
            previousStepHandler,
            readVideoHandler,
            solleVikRegisterHandler,
            solleVikRegisterAppleHandler,
            solleVikRegisterFacebookHandler,
            solleVikRegisterGoogleHandler,
            solleVikRegisterWithoutPasswordHandler,
            solleVikReturnToAppHandler,
            solleVikShowHandler,
            solleVikShowHideOnConditionsHandler,
            solleVikShowPasswordHandler,
            solleVikSurveyChoiceHandler,
            solleVikSurveySeekBarHandler,
            booleanFilterValueHandler
        );
    }
}
