/*
 * Runs screen actions against a host activity and its root view. handleAction picks a branch by
 * the action's runtime type: some branches change a view's visibility, text, image or selection,
 * or store survey answers; others log analytics, start login, purchase or image-import flows, or
 * request a runtime permission. Composite actions filter or pick their children through the
 * injected Selectable and feed them back into handleAction, directly or through handleActions.
 * Some composite branches first overwrite the event value of PositionAction and ModeAction
 * children, so those children log a fixed event. Any action type without a branch ends in an
 * IllegalStateException.
 */
package app.action.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;
import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenTransparentActivity;
import com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity.InputImageImportActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikSeekBar;

import app.resources.ResourceIds;
import app.action.Action;
import app.action.ActionGroup;
import app.action.ActionSelector;
import app.action.CountAction;
import app.action.CountedListContent;
import app.action.CounterAction;
import app.action.HideAction;
import app.action.InputAction;
import app.action.InputTextAction;
import app.action.LabelAction;
import app.action.ListAction;
import app.action.MessageAction;
import app.action.ModeAction;
import app.action.NamedAction;
import app.action.OverlayListContent;
import app.action.PageListContent;
import app.action.PauseAction;
import app.action.PermissionAction;
import app.action.PositionAction;
import app.action.PriceAction;
import app.action.RangeAction;
import app.action.RangedAction;
import app.action.ResetAction;
import app.action.ScreenListContent;
import app.action.Selectable;
import app.action.SessionAction;
import app.action.ShowAction;
import app.action.TextAction;
import app.action.TextFlagContent;
import app.action.ThresholdAction;
import app.action.TitleAction;
import app.action.ToggleAction;
import app.action.ToggleSettingsAction;

import app.sollevik.answers.AnswerStore;
import app.sollevik.answers.AnswerStoreImpl;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import id.UniqueIds;
import imageimport.ImageImporter;
import imageimport.ImportMetadata;
import input.InputManager;
import input.SharedPrefsInputManager;
import app.permission.PermissionDispatcher;
import app.permission.PermissionHost;
import ui.screen.model.Analytics;
import ui.screen.model.Callback;
import ui.screen.model.InAppProduct;
import ui.screen.model.LoginListener;
import ui.screen.model.SurveyChoice;
import ui.screen.model.Tag;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies actions to the screen's views.
 */
public class ActionHandler implements ActionDispatcher {

    @NonNull
    public final Activity activity;
    @NonNull
    public final Callback callback;
    /**
     * Every composite branch casts this to ActionSelector, so the object passed in must implement
     * that type or dispatch fails with a ClassCastException.
     */
    @NonNull
    public final Selectable selectable;
    /**
     * Host-side hooks for the loading flag, event reporting, the current page id and string
     * lookups, called from many branches.
     */
    @NonNull
    public final UiController uiController;
    @NonNull
    public final Tag tag;
    @NonNull
    public final LoginListener loginListener;
    /**
     * Every view id carried by an action is resolved with findViewById on this group, so target
     * views must sit inside it.
     */
    @NonNull
    public final ViewGroup rootView;
    /**
     * ModeAction branches append returnUrl to this object's ids list, once for each dispatch.
     */
    @NonNull
    public final UniqueIds navigationStack;
    @NonNull
    public final ImageImporter metadataProvider;
    /**
     * The TitleAction and InputAction branches cast this to SharedPrefsInputManager to read its
     * image map and input texts.
     */
    @NonNull
    public final InputManager imageCache;
    @NonNull
    public final LoggerFactory textResolver;
    @NonNull
    public final Analytics analytics;
    /**
     * PermissionAction branches cast this to PermissionDispatcher and store a result callback on
     * it.
     */
    @NonNull
    public final PermissionHost permissionManager;
    /**
     * Answer-reading and answer-writing branches cast this to AnswerStoreImpl, so another
     * implementation fails there with a ClassCastException.
     */
    @NonNull
    public final AnswerStore variableStore;
    /**
     * Passed with accountId as the first two arguments of every analytics call made here.
     */
    @NonNull
    public final String sessionId;
    @NonNull
    public final String accountId;
    /**
     * Handed to the custom screen activities and pushed onto navigationStack by ModeAction.
     */
    @NonNull
    public final String returnUrl;

    /**
     * Each argument is checked with Objects.requireNonNull, so a null throws NullPointerException
     * with the message "Object can not be null" before any field is used. Casts to ActionSelector,
     * SharedPrefsInputManager, PermissionDispatcher and AnswerStoreImpl are not checked here, so a
     * mismatched implementation only fails when a branch that casts it runs.
     */
    public ActionHandler(
            @NonNull Activity activity,
            @NonNull Callback callback,
            @NonNull Selectable selectable,
            @NonNull UiController uiController,
            @NonNull Tag tag,
            @NonNull LoginListener loginListener,
            @NonNull ViewGroup rootView,
            @NonNull UniqueIds navigationStack,
            @NonNull ImageImporter metadataProvider,
            @NonNull InputManager imageCache,
            @NonNull LoggerFactory textResolver,
            @NonNull Analytics analytics,
            @NonNull PermissionHost permissionManager,
            @NonNull AnswerStore variableStore,
            @NonNull String sessionId,
            @NonNull String accountId,
            @NonNull String returnUrl
    ) {
        this.activity = Objects.requireNonNull(activity, "Object can not be null");
        this.uiController = Objects.requireNonNull(uiController, "Object can not be null");
        this.callback = Objects.requireNonNull(callback, "Object can not be null");
        this.selectable = Objects.requireNonNull(selectable, "Object can not be null");
        this.tag = Objects.requireNonNull(tag, "Object can not be null");
        this.loginListener = Objects.requireNonNull(loginListener, "Object can not be null");
        this.rootView = Objects.requireNonNull(rootView, "Object can not be null");
        this.navigationStack = Objects.requireNonNull(navigationStack, "Object can not be null");
        this.metadataProvider = Objects.requireNonNull(metadataProvider, "Object can not be null");
        this.imageCache = Objects.requireNonNull(imageCache, "Object can not be null");
        this.permissionManager = Objects.requireNonNull(permissionManager, "Object can not be null");
        this.variableStore = Objects.requireNonNull(variableStore, "Object can not be null");
        this.textResolver = Objects.requireNonNull(textResolver, "Object can not be null");
        this.analytics = Objects.requireNonNull(analytics, "Object can not be null");
        this.sessionId = Objects.requireNonNull(sessionId, "Object can not be null");
        this.accountId = Objects.requireNonNull(accountId, "Object can not be null");
        this.returnUrl = Objects.requireNonNull(returnUrl, "Object can not be null");
    }

    /**
     * Applies the action.
     */
    @Override
    public void handleAction(@NonNull Action action) {
        // ListAction runs at most one child: selectAction returns the chosen action or null.
        // ADS_REWARD_COMPLETED is then logged and reported even when no child was chosen. The
        // child runs before the event is logged.
        if (action instanceof ListAction) {
            ListAction listAction = (ListAction) action;
            uiController.setLoading(true);
            uiController.setLoading(false);
            Action selectedAction = ((ActionSelector) selectable).selectAction(listAction.actions);
            if (selectedAction != null) {
                handleAction(selectedAction);
            }
            Analytics.PurchaseEvent event = Analytics.PurchaseEvent.ADS_REWARD_COMPLETED;
            analytics.logSocialAuth(
                    sessionId,
                    accountId,
                    event,
                    null
            );

            uiController.reportEvent(event, null);
        } else if (action instanceof NamedAction) {
            NamedAction namedAction = (NamedAction) action;
            String value = namedAction.name;
            // The login listener gets a BuyCompletedListener built from this handler, the action
            // and its name. The loading flag is set after the login request is issued and is not
            // cleared in this branch.
            loginListener.startLogin(activity, value, new BuyCompletedListener(this, namedAction, value));
            uiController.setLoading(true);
        } else if (action instanceof LabelAction) {
            LabelAction labelAction = (LabelAction) action;
            // filterActions returns the children that pass the selector, and each runs in list
            // order; an empty result does nothing.
            List<Action> actions = ((ActionSelector) selectable).filterActions(labelAction.actions);
            for (Action action2 : actions) {
                handleAction(action2);
            }
        } else if (action instanceof PositionAction) {
            PositionAction eventAction = (PositionAction) action;
            // The event type is read when this branch runs. A parent list branch may have
            // overwritten it just before, so the logged event can differ from the value the action
            // was built with.
            analytics.logSocialAuth(sessionId, accountId, eventAction.eventType, null);
            uiController.reportEvent(eventAction.eventType, null);
        } else if (action instanceof CountAction) {
            CountAction countAction = (CountAction) action;
            uiController.getString(countAction.count);
            uiController.setLoading(true);
            uiController.setLoading(false);
            // Unlike the list branches below, the filtered children run unchanged, with no event
            // rewrite.
            List<Action> actions = ((ActionSelector) selectable).filterActions(countAction.actions);
            handleActions(actions);
        } else if (action instanceof PauseAction) {
            PauseAction navigationAction = (PauseAction) action;
            int viewId = navigationAction.viewId;
            // INVISIBLE hides the view but keeps its layout space. The id must resolve inside
            // rootView, or the call on the null result throws a NullPointerException.
            View view = rootView.findViewById(viewId);
            view.setVisibility(View.INVISIBLE);
        } else if (action instanceof ShowAction) {
            ShowAction hideInputAction = (ShowAction) action;
            int viewId = hideInputAction.viewId;
            TextView textView = (TextView) rootView.findViewById(viewId);
            // Changing the transformation method can move an EditText's cursor, so the selection
            // start is saved first and restored afterwards. Only the start is kept: a selection
            // from 3 to 7 comes back as a cursor at 3. A plain TextView skips both steps.
            int cursorPosition = -1;
            boolean isInputField = textView instanceof EditText;
            if (isInputField) {
                cursorPosition = textView.getSelectionStart();
            }
            // The password transformation masks the displayed characters without changing the
            // underlying text.
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (isInputField) {
                EditText editText = (EditText) textView;
                editText.setSelection(cursorPosition);
            }
        } else if (action instanceof PriceAction) {
            PriceAction injectBillingTextAction = (PriceAction) action;
            int viewId = injectBillingTextAction.viewId;
            // The back button id is rejected before any lookup, so such an action fails with
            // IllegalStateException instead of changing that button.
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("InjectBillingTextAction should not target back button");
            }
            String sku = injectBillingTextAction.text;
            TextView view = (TextView) rootView.findViewById(viewId);
            // The price text is resolved and applied by PriceAction, using a PriceTextResolver
            // that wraps this handler and the action's text as the SKU.
            PriceAction.applyPriceText(view, new PriceTextResolver(this), sku);
        } else if (action instanceof TitleAction) {
            TitleAction injectInputImageAction = (TitleAction) action;
            int viewId = injectInputImageAction.viewId;
            String inputImageId = injectInputImageAction.title;
            ImageView imageView = (ImageView) rootView.findViewById(viewId);
            SharedPrefsInputManager inputManager = (SharedPrefsInputManager) imageCache;
            // The map is reloaded before each lookup, so a path stored since the last read is
            // seen.
            inputManager.loadImageMap();
            String imagePath = inputManager.imageMap.get(inputImageId);
            // An id with no stored path clears the image instead of leaving an old one in place.
            if (imagePath == null) {
                imageView.setImageDrawable(null);
            }
            else {
                try {
                    // BitmapFactory.decodeFile returns null for a file it cannot decode, and that
                    // null clears the image.
                    imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                } catch (OutOfMemoryError error) {
                    // The image is left unchanged when it does not fit in memory.
                }
            }
        } else if (action instanceof InputTextAction) {
            InputTextAction injectInputInputTextAction = (InputTextAction) action;
            int viewId = injectInputInputTextAction.viewId;
            // Same back-button guard as the price branch, checked before the view lookup.
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("InjectInputInputTextAction should not target back button");
            }
            TextView view = (TextView) rootView.findViewById(viewId);
            // The action writes the stored input text into the view itself, reading from
            // imageCache.
            injectInputInputTextAction.applyInputText(view, imageCache);
        } else if (action instanceof RangedAction) {
            RangedAction openInputImageAction = (RangedAction) action;
            ImportMetadata importMetadata = openInputImageAction.range;
            JSONObject object;
            // The import metadata is sent to InputImageImportActivity as a JSON string with keys
            // id, image_max_width and image_max_height. A JSONException is rethrown as
            // IllegalStateException, so a failed conversion starts no activity.
            try {
                object = new JSONObject();
                object.put("id", importMetadata.inputImageId);
                object.put("image_max_width", importMetadata.maxWidth);
                object.put("image_max_height", importMetadata.maxHeight);
            } catch (JSONException e) {
                throw new IllegalStateException("Failed to convert to json", e);
            }
            String metadataJson = object.toString();
            // The application context from ServiceLocator starts the activity, not the field
            // activity, which is why the new-task flag below may be needed.
            Context context = ServiceLocator.getAppContext();
            Intent intent = new Intent(context, InputImageImportActivity.class);
            intent.putExtra("INPUT_IMAGE_IMPORT_METADATA", metadataJson);
            // Starting an activity from a non-activity context needs a new task.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (action instanceof CountedListContent) {
            // Each PositionAction child is set to PurchaseEvent.LOGIN_COMPLETED and each
            // ModeAction child to AdEvent.LOGIN_COMPLETED before any child runs. Other children
            // run unchanged. The write stays on the child objects, so a later dispatch of the same
            // child logs the rewritten value.
            CountedListContent listSessionAction = (CountedListContent) action;
            uiController.getString(listSessionAction.count);
            uiController.getString(listSessionAction.position);
            uiController.setLoading(true);
            uiController.setLoading(false);
            // Children are filtered first, so only those that pass the selector are rewritten and
            // run.
            List<Action> sessionActions = ((ActionSelector) selectable).filterActions(listSessionAction.items);
            for (Action sessionActionItem : sessionActions) {
                if (sessionActionItem instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) sessionActionItem;
                    eventAction.eventType = Analytics.PurchaseEvent.LOGIN_COMPLETED;
                } else if (sessionActionItem instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) sessionActionItem;
                    eventAction.value = Analytics.AdEvent.LOGIN_COMPLETED;
                }
            }
            handleActions(sessionActions);
        } else if (action instanceof PageListContent) {
            // Same pattern as the counted-list branch, but the rewritten events are the
            // LOGIN_WITH_APPLE_COMPLETED values of PurchaseEvent and AdEvent.
            PageListContent listScoreAction = (PageListContent) action;
            uiController.setLoading(true);
            uiController.setLoading(false);
            List<Action> scoreActions = ((ActionSelector) selectable).filterActions(listScoreAction.pages);
            for (Action scoreAction : scoreActions) {
                if (scoreAction instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) scoreAction;
                    eventAction.eventType = Analytics.PurchaseEvent.LOGIN_WITH_APPLE_COMPLETED;
                } else if (scoreAction instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) scoreAction;
                    eventAction.value = Analytics.AdEvent.LOGIN_WITH_APPLE_COMPLETED;
                }
            }
            handleActions(scoreActions);
        } else if (action instanceof ScreenListContent) {
            // Same rewrite-then-run pattern over the screens list, using the
            // LOGIN_WITH_FACEBOOK_COMPLETED events.
            ScreenListContent upgradeItemAction = (ScreenListContent) action;
            uiController.setLoading(true);
            uiController.setLoading(false);
            List<Action> listActions = ((ActionSelector) selectable).filterActions(upgradeItemAction.screens);
            for (Action photoShine : listActions) {
                if (photoShine instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) photoShine;
                    eventAction.eventType = Analytics.PurchaseEvent.LOGIN_WITH_FACEBOOK_COMPLETED;
                } else if (photoShine instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) photoShine;
                    eventAction.value = Analytics.AdEvent.LOGIN_WITH_FACEBOOK_COMPLETED;
                }
            }
            handleActions(listActions);
        } else if (action instanceof OverlayListContent) {
            // Same rewrite-then-run pattern over the overlays list, using the
            // LOGIN_WITH_GOOGLE_COMPLETED events.
            OverlayListContent overlayAction = (OverlayListContent) action;
            uiController.setLoading(true);
            uiController.setLoading(false);
            List<Action> menuActions = ((ActionSelector) selectable).filterActions(overlayAction.overlays);
            for (Action menuAction : menuActions) {
                if (menuAction instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) menuAction;
                    eventAction.eventType = Analytics.PurchaseEvent.LOGIN_WITH_GOOGLE_COMPLETED;
                } else if (menuAction instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) menuAction;
                    eventAction.value = Analytics.AdEvent.LOGIN_WITH_GOOGLE_COMPLETED;
                }
            }
            handleActions(menuActions);
        } else if (action instanceof TextFlagContent) {
            TextFlagContent popupBonusAction = (TextFlagContent) action;
            String flow = popupBonusAction.text;

            // The offer detail is logged with the flow before the screen starts. The enabled flag
            // picks the transparent activity when true and the regular one otherwise; both get the
            // same flow, sessionId and returnUrl.
            analytics.logOfferDetail(sessionId, accountId, flow);
            if (popupBonusAction.enabled) {
                CustomScreenTransparentActivity.start(activity, flow, sessionId, returnUrl);
            } else {
                CustomScreenActivity.start(activity, flow, sessionId,  returnUrl);
            }
        } else if (action instanceof ActionGroup) {
            // Loading is switched on, then an OfferPremiumPassResult built from this handler and
            // the group goes to the login listener's onResult.
            ActionGroup loginAction = (ActionGroup) action;
            uiController.setLoading(true);
            loginListener.onResult(new OfferPremiumPassResult(
                    this,
                    loginAction
            ));
        } else if (action instanceof TextAction) {
            // The text is logged through logError and becomes the current page id before a child
            // is chosen. A selected child therefore runs with the new page id already set, and a
            // null selection runs nothing.
            TextAction pageAction = (TextAction) action;
            String pageLink = pageAction.text;
            analytics.logError(sessionId, accountId, pageLink);

            uiController.setPageId(pageLink);
            Action selectedAction = ((ActionSelector) selectable).selectAction(pageAction.actions);
            if (selectedAction != null) {
                handleAction(selectedAction);
            }
        } else if (action instanceof PermissionAction) {
            PermissionAction permissionAction = (PermissionAction) action;
            String permission = permissionAction.text;
            // The callback is stored on the dispatcher before the permission check, so both the
            // granted path and a later permission result can find it. The listener wraps this
            // handler and the action.
            PermissionResultListener callback = new PermissionResultListener(this, permissionAction);
            PermissionDispatcher dispatcher = (PermissionDispatcher) permissionManager;
            dispatcher.callback = callback;
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                // On the granted path the callback is read back from the dispatcher and called at
                // once with true, so no system prompt is shown.
                PermissionHost.Callback listener = dispatcher.callback;
                if (listener != null) {
                    ((PermissionResultListener) listener).onResult(permission, true);
                }
            } else {
                // Only the single named permission is requested, with request code 4243; this
                // branch does not wait for the answer.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 4243);
            }
        } else if (action instanceof CounterAction) {
            // Like the login branches, but children are rewritten to the REGISTER_COMPLETED events
            // before they run.
            CounterAction ifCheckedEventAction = (CounterAction) action;
            uiController.getString(ifCheckedEventAction.limit);
            uiController.getString(ifCheckedEventAction.shown);
            // An id of 0 skips the checkbox lookup. A non-zero id must resolve to a CheckBox, or
            // the cast throws.
            if (ifCheckedEventAction.interval != 0) {
                CheckBox view1 = (CheckBox) rootView.findViewById(ifCheckedEventAction.interval);
                view1.isChecked();
            }
            uiController.setLoading(true);
            uiController.setLoading(false);
            List<Action> list = ((ActionSelector) selectable).filterActions(ifCheckedEventAction.actions);
            for (Action item : list) {
                if (item instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) item;
                    eventAction.eventType = Analytics.PurchaseEvent.REGISTER_COMPLETED;
                } else if (item instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) item;
                    eventAction.value = Analytics.AdEvent.REGISTER_COMPLETED;
                }
            }
            handleActions(list);
        } else if (action instanceof SessionAction) {
            // The sessions field is used as a checkbox view id, with 0 meaning no lookup. Children
            // are rewritten to the REGISTER_WITH_APPLE_COMPLETED events and then run in order.
            SessionAction ifCheckedInputAction = (SessionAction) action;
            uiController.setLoading(true);
            if (ifCheckedInputAction.sessions != 0) {
                CheckBox view = (CheckBox) rootView.findViewById(ifCheckedInputAction.sessions);
                view.isChecked();
            }
            uiController.setLoading(false);
            List<Action> list = ((ActionSelector) selectable).filterActions(ifCheckedInputAction.actions);
            for (Action item : list) {
                if (item instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) item;
                    eventAction.eventType = Analytics.PurchaseEvent.REGISTER_WITH_APPLE_COMPLETED;
                } else if (item instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) item;
                    eventAction.value = Analytics.AdEvent.REGISTER_WITH_APPLE_COMPLETED;
                }
            }
            handleActions(list);
        } else if (action instanceof ThresholdAction) {
            // The threshold field serves as the checkbox id here, with the same 0 guard. Children
            // get the REGISTER_WITH_FACEBOOK_COMPLETED events.
            ThresholdAction ifCheckedPathEventAction = (ThresholdAction) action;
            uiController.setLoading(true);
            if (ifCheckedPathEventAction.threshold != 0) {
                CheckBox view = (CheckBox) rootView.findViewById(ifCheckedPathEventAction.threshold);
                view.isChecked();
            }
            uiController.setLoading(false);
            List<Action> list = ((ActionSelector) selectable).filterActions(ifCheckedPathEventAction.actions);
            for (Action item : list) {
                if (item instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) item;
                    eventAction.eventType = Analytics.PurchaseEvent.REGISTER_WITH_FACEBOOK_COMPLETED;
                } else if (item instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) item;
                    eventAction.value = Analytics.AdEvent.REGISTER_WITH_FACEBOOK_COMPLETED;
                }
            }
            handleActions(list);
        } else if (action instanceof ToggleAction) {
            // The count field is the checkbox id, with the same 0 guard. Children get the
            // REGISTER_WITH_GOOGLE_COMPLETED events.
            ToggleAction ifCheckedPathReplaceTextAction = (ToggleAction) action;
            uiController.setLoading(true);
            if (ifCheckedPathReplaceTextAction.count != 0) {
                CheckBox view = (CheckBox) rootView.findViewById(ifCheckedPathReplaceTextAction.count);
                view.isChecked();
            }
            uiController.setLoading(false);
            List<Action> list = ((ActionSelector) selectable).filterActions(ifCheckedPathReplaceTextAction.actions);
            for (Action item : list) {
                if (item instanceof PositionAction) {
                    PositionAction eventAction = (PositionAction) item;
                    eventAction.eventType = Analytics.PurchaseEvent.REGISTER_WITH_GOOGLE_COMPLETED;
                } else if (item instanceof ModeAction) {
                    ModeAction eventAction = (ModeAction) item;
                    eventAction.value = Analytics.AdEvent.REGISTER_WITH_GOOGLE_COMPLETED;
                }
            }
            handleActions(list);
        } else if (action instanceof RangeAction) {
            // The min field is the checkbox id, with the same 0 guard. Filtered children run
            // unchanged, with no event rewrite.
            RangeAction ifCheckedPathReplaceInputAction = (RangeAction) action;
            uiController.getString(ifCheckedPathReplaceInputAction.max);
            if (ifCheckedPathReplaceInputAction.min != 0) {
                CheckBox view = (CheckBox) rootView.findViewById(ifCheckedPathReplaceInputAction.min);
                view.isChecked();
            }
            uiController.setLoading(true);
            uiController.setLoading(false);
            List<Action> list = ((ActionSelector) selectable).filterActions(ifCheckedPathReplaceInputAction.actions);
            handleActions(list);
        } else if (action instanceof ModeAction) {
            // The logged value is whatever a parent list branch last wrote into it, for example
            // AdEvent.LOGIN_COMPLETED after a counted-list parent. Each run also appends returnUrl
            // to the ids list, so two runs add two equal entries, and then
            // RETURN_TO_APP_BUTTON_CLICKED is reported.
            ModeAction modeAction = (ModeAction) action;
            analytics.logEvent(sessionId, accountId, modeAction.value);
            navigationStack.ids.add(returnUrl);

            uiController.reportEvent(Analytics.PurchaseEvent.RETURN_TO_APP_BUTTON_CLICKED, null);
        } else if (action instanceof ResetAction) {
            ResetAction showInputAction = (ResetAction) action;
            int viewId = showInputAction.viewId;
            // VISIBLE undoes an earlier INVISIBLE from the pause branch on the same id.
            View view = rootView.findViewById(viewId);
            view.setVisibility(View.VISIBLE);
        } else if (action instanceof InputAction) {
            InputAction showHideWithInputsConditionsAction = (InputAction) action;
            int viewId = showHideWithInputsConditionsAction.viewId;
            // Same back-button guard as the text branches; the checks below never run for that id.
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("ShowHideWithInputsConditionsAction should not target back button");
            }
            View view = rootView.findViewById(viewId);

            // The view is hidden as soon as one condition is not met.
            for (String requiredKey : showHideWithInputsConditionsAction.requiredKeys) {
                // Every requiredKeys entry needs an image path. The map is reloaded on each pass,
                // and the first missing key hides the view and returns. An empty list passes.
                SharedPrefsInputManager inputManager = (SharedPrefsInputManager) imageCache;
                inputManager.loadImageMap();
                if (inputManager.imageMap.get(requiredKey) == null) {
                    showHideWithInputsConditionsAction.setVisible(view, false);
                    return;
                }
            }
            for (String requiredKey : showHideWithInputsConditionsAction.optionalKeys) {
                // Every optionalKeys entry also needs a non-null input text, so a missing one
                // hides the view just like a missing required key.
                if (((SharedPrefsInputManager) imageCache).getInputText(requiredKey) == null) {
                    showHideWithInputsConditionsAction.setVisible(view, false);
                    return;
                }
            }
            for (String requiredKey : showHideWithInputsConditionsAction.actionsByKey.keySet()) {
                // Each key maps to a minimum answer count. With q1 mapped to 2 and stored answers
                // ["a"], 1 < 2, so the view is hidden. Every key in the map needs a non-null
                // entry, or reading value throws.
                int limit = showHideWithInputsConditionsAction.actionsByKey.get(requiredKey).value;
                List<String> selectedChoices = ((AnswerStoreImpl) variableStore).getAnswers(requiredKey);
                if (selectedChoices.size() < limit) {
                    showHideWithInputsConditionsAction.setVisible(view, false);
                    return;
                }
            }

            // A null pair skips this check. Otherwise the stored answers for pair.key must contain
            // pair.value.
            if (showHideWithInputsConditionsAction.pair != null) {
                List<String> selectedChoices = ((AnswerStoreImpl) variableStore).getAnswers(showHideWithInputsConditionsAction.pair.key);
                if (!selectedChoices.contains(showHideWithInputsConditionsAction.pair.value)) {
                    showHideWithInputsConditionsAction.setVisible(view, false);
                    return;
                }
            }

            // Only reached when every check above passed.
            showHideWithInputsConditionsAction.setVisible(view, true);
        } else if (action instanceof HideAction) {
            HideAction hideAction = (HideAction) action;
            int viewId = hideAction.viewId;
            TextView textView = (TextView) rootView.findViewById(viewId);
            int cursorPosition = -1;
            boolean isInputField = textView instanceof EditText;
            if (isInputField) {
                cursorPosition = textView.getSelectionStart();
            }
            // HideReturnsTransformationMethod shows the text unmasked, undoing the password
            // masking from the show branch. The same cursor save and restore applies.
            textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (isInputField) {
                EditText editText = (EditText) textView;
                editText.setSelection(cursorPosition);
            }
        } else if (action instanceof ToggleSettingsAction) {
            ToggleSettingsAction toggleSettingsAction = (ToggleSettingsAction) action;
            SurveyChoice choice = toggleSettingsAction.settings;
            String questionId = choice.questionId;
            String choiceId = choice.answerId;
            AnswerStoreImpl answerStore = (AnswerStoreImpl) variableStore;
            // Answer types are matched by their declaration order.
            int ordinal = choice.answerType.ordinal();
            // Ordinal 0 replaces the answers with this choice, 1 adds it, 2 removes it, and 3
            // flips it. Any other ordinal changes no answer, though the view refresh below still
            // runs.
            if (ordinal == 0) {
                answerStore.setAnswer(questionId, choiceId);
            } else if (ordinal == 1) {
                answerStore.addAnswer(questionId, choiceId);
            } else if (ordinal == 2) {
                answerStore.removeAnswer(questionId, choiceId);
            } else if (ordinal == 3) {
                // Toggle example: answers [a, b] with choice b removes b, leaving [a]; with choice
                // c, c is added.
                List<String> selectedChoices = answerStore.getAnswers(questionId);
                if (selectedChoices.contains(choiceId)) {
                    answerStore.removeAnswer(questionId, choiceId);
                }
                else {
                    answerStore.addAnswer(questionId, choiceId);
                }
            }
            View view = rootView.findViewById(toggleSettingsAction.viewId);
            // With TOGGLE_SELECTED, the selected state of the view is refreshed from the answers
            // after they have been changed.
            if (toggleSettingsAction.toggle == ToggleSettingsAction.ToggleState.TOGGLE_SELECTED) {
                // The selected state follows the store after the change, not the old view state.
                // In the toggle example above, choice b ends unselected.
                List<String> selectedChoices = answerStore.getAnswers(questionId);
                boolean selected = selectedChoices.contains(choiceId);
                view.setSelected(selected);
            }
        } else if (action instanceof MessageAction) {
            MessageAction updateVarAction = (MessageAction) action;
            String key = updateVarAction.message;

            View view = rootView.findViewById(updateVarAction.viewId);
            int answer;
            // The SolleVikSeekBar is checked first. Any other view must be a SeekBar, or the
            // cast throws.
            if (view instanceof SolleVikSeekBar) {
                SolleVikSeekBar seekBar = (SolleVikSeekBar) view;
                answer = seekBar.getProgress();
            }
            else {
                SeekBar seekBar = (SeekBar) view;
                answer = seekBar.getProgress();
            }
            ((AnswerStoreImpl) variableStore).setAnswer(key, String.valueOf(answer));
        }
        else {
            // The full class name goes in the message, so an action type with no branch here is
            // named in the exception.
            String className = action.getClass().getName();
            throw new IllegalStateException("No supported action to apply. ClassName: " + className);
        }
    }

    /**
     * Runs the actions one by one in list order through handleAction, so nested composites
     * recurse. An exception stops the rest of the list, and an empty list does nothing.
     */
    public void handleActions(@NonNull List<Action> actions) {
        for (Action action : actions) {
            handleAction(action);
        }
    }

    /**
     * Implemented by the host screen. Branches here call it to flip the loading flag, report
     * purchase events, set the page id after a TextAction, and fetch strings by id.
     */
    public interface UiController {

        /**
         * Set the loading state of the screen.
         */
        void setLoading(boolean loading);

        /**
         * Report an analytics event.
         */
        void reportEvent(@NonNull Analytics.PurchaseEvent eventType, @Nullable String item);

        /**
         * Set the current page id.
         * @param pageId Id of the page.
         */
        void setPageId(@NonNull String pageId);

        /**
         * Get the string for an id.
         * @param key The id of the string.
         * @return A string.
         */
        String getString(int key);
    }

    /**
     * Maps a CharSequence category to an InAppProduct; the handler keeps an instance in
     * textResolver.
     */
    public interface LoggerFactory {
        InAppProduct createLogger(@NonNull CharSequence logCategory);
    }
}
