/*
 * Turns declarative screen actions into behaviour on an already inflated view tree, one action per
 * dispatch call. Most action types look up their target view by id in the container and attach a
 * click or change listener that holds this binder and the action. Other types do their work while
 * binding: they fill text, restore saved input or slider answers, dispatch to the screen model, or
 * hand the back button, dialogs and video views to the ActionListener. The instanceof chain is
 * tested top to bottom, so an action matching several types takes only the first matching branch,
 * and a type matching none throws.
 */
package app.sollevik.binding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikSeekBar;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;

import app.action.Action;
import app.action.ActionGroup;
import app.action.CloseAction;
import app.action.CountAction;
import app.action.CountedListContent;
import app.action.CounterAction;
import app.action.InputAction;
import app.action.InputTextAction;
import app.action.InputTextWatcher;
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
import app.action.SessionAction;
import app.action.TextAction;
import app.action.TextFlagContent;
import app.action.ThresholdAction;
import app.action.TimedAction;
import app.action.TitleAction;
import app.action.ToggleAction;
import app.action.ToggleSettingsAction;
import app.action.ValidatedInputAction;
import app.action.handler.ActionDispatcher;
import app.sollevik.answers.AnswerStore;
import app.sollevik.answers.AnswerStoreImpl;
import app.resources.ResourceIds;
import input.InputManager;
import input.SharedPrefsInputManager;
import ui.screen.model.Analytics;
import ui.screen.model.InAppProduct;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Each listener object built in dispatch receives this binder as its first constructor argument,
 * along with the action it serves.
 */
public class ActionBinder implements ActionHandler {
    /**
     * Resolves a requested product id to an InAppProduct; the implementation is supplied through
     * the constructor.
     */
    public interface TextLookup {
        InAppProduct resolve(CharSequence requestedProductId);
    }

    /**
     * Callbacks for work the binder does not do itself: showing a dialog for a TimedAction,
     * handling actions bound to the back button, and starting playback on a video view.
     */
    public interface ActionListener {
        void showDialog(TimedAction action);

        void onBackAction(Action action);

        void playVideo(SolleVikVideoReaderView view);
    }

    /**
     * The fields are public and final, fixed once in the constructor and never reassigned by this
     * class.
     */
    public final Activity activity;
    public final ActionDispatcher screenModel;
    public final ActionListener actionListener;
    public final Analytics resources;
    public final ViewGroup container;
    public final TextLookup textLookup;
    public final InputManager stringProvider;
    public final AnswerStore preferenceStore;
    public final String screenKey;
    public final String screenTitle;

    public ActionBinder(
            Activity activity,
            ActionDispatcher screenModel,
            ActionListener actionListener,
            Analytics resources,
            ViewGroup container,
            TextLookup textLookup,
            InputManager stringProvider,
            AnswerStore preferenceStore,
            String screenKey,
            String screenTitle
    ) {
        // Every argument is checked, so a missing dependency fails here with a
        // NullPointerException rather than later inside dispatch or a click handler.
        this.activity = Objects.requireNonNull(activity, "Object can not be null");
        this.screenModel = Objects.requireNonNull(screenModel, "Object can not be null");
        this.actionListener = Objects.requireNonNull(actionListener, "Object can not be null");
        this.resources = Objects.requireNonNull(resources, "Object can not be null");
        this.container = Objects.requireNonNull(container, "Object can not be null");
        this.textLookup = Objects.requireNonNull(textLookup, "Object can not be null");
        this.stringProvider = Objects.requireNonNull(stringProvider, "Object can not be null");
        this.preferenceStore = Objects.requireNonNull(preferenceStore, "Object can not be null");
        this.screenKey = Objects.requireNonNull(screenKey, "Object can not be null");
        this.screenTitle = Objects.requireNonNull(screenTitle, "Object can not be null");
    }
    /**
     * Binds a single action. It must run after the container holds its child views, because every
     * branch that targets a view resolves it with findViewById at call time.
     */
    @Override
    public void dispatch(Action action) {
        if (action instanceof ListAction) {
            final ListAction listAction = (ListAction) action;
            int viewId = listAction.viewId;
            // The back button id is reserved; this action type rejects it with
            // IllegalStateException before any view lookup.
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("BuyAction should not target back button");
            }
            // findViewById returns null when no view with this id is under the container, so the
            // id must exist there or the next call fails.
            View targetView = container.findViewById(viewId);
            // Binding replaces any click listener already on the view, so a view bound by two
            // actions keeps only the second.
            targetView.setOnClickListener(new ContinueAction(this, listAction));
        } else if (action instanceof NamedAction) {
            final NamedAction namedAction = (NamedAction) action;
            int viewId = namedAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("BuyAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new SkuDetailsAction(this, namedAction));
        } else if (action instanceof LabelAction) {
            final LabelAction labelAction = (LabelAction) action;
            int viewId = labelAction.viewId;
            // For this type the back button is allowed, and it goes to the listener instead of
            // getting a click binding.
            if (viewId == ResourceIds.ds_back_button_id) {
                // The back button is handed to the listener instead of getting a click binding.
                actionListener.onBackAction(labelAction);
            } else {
                View targetView = container.findViewById(viewId);
                // Outside the back button case the view gets an ordinary click binding through
                // SelectSkuAction.
                targetView.setOnClickListener(new SelectSkuAction(this, labelAction));
            }
        } else if (action instanceof PositionAction) {
            final PositionAction positionAction = (PositionAction) action;
            int viewId = positionAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                // Same back button rule as LabelAction: the listener decides what the back action
                // does.
                actionListener.onBackAction(positionAction);
            } else {
                View targetView = container.findViewById(viewId);
                targetView.setOnClickListener(new CloseButtonAction(this, positionAction));
            }
        } else if (action instanceof TimedAction) {
            final TimedAction timedAction = (TimedAction) action;
            // No view lookup and no click binding here; the dialog is requested at dispatch time,
            // so dispatching this action shows it immediately.
            actionListener.showDialog(timedAction);
        } else if (action instanceof CountAction) {
            final CountAction countAction = (CountAction) action;
            int viewId = countAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("ForgetPasswordAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            // Like the other click bindings, nothing happens until the user taps the view.
            targetView.setOnClickListener(new NavigationAction(this, countAction));
        } else if (action instanceof PauseAction) {
            // Nothing to bind for this action.
        } else if (action instanceof PriceAction) {
            final PriceAction priceAction = (PriceAction) action;
            int viewId = priceAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("InjectBillingTextAction should not target back button");
            }
            // The target must be a TextView, or the cast throws ClassCastException.
            TextView targetView = (TextView) container.findViewById(viewId);
            // SkuLookup wraps this binder, so the price text can be resolved through the binder's
            // dependencies; the action's text field is passed as the lookup key.
            SkuLookup lookup = new SkuLookup(this);
            String key = priceAction.text;
            // Text is applied once during binding; nothing here refreshes it later.
            priceAction.applyPriceText(targetView, lookup, key);
        } else if (action instanceof InputTextAction) {
            final InputTextAction inputTextAction = (InputTextAction) action;
            int viewId = inputTextAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("InjectInputTextAction should not target back button");
            }
            TextView targetView = (TextView) container.findViewById(viewId);
            // The text comes from the input manager as it stands at dispatch time; later input
            // changes are not reapplied by this branch.
            inputTextAction.applyInputText(targetView, stringProvider);
        } else if (action instanceof RangedAction) {
            final RangedAction rangedAction = (RangedAction) action;
            int viewId = rangedAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("InputImageImportAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new ViewClickListener(this, rangedAction));
        } else if (action instanceof TitleAction) {
            // Nothing to bind for this action.
        } else if (action instanceof ValidatedInputAction) {
            final ValidatedInputAction validatedInputAction = (ValidatedInputAction) action;
            int viewId = validatedInputAction.viewId;
            // This branch has no back button check, and the view must be an EditText or the cast
            // throws.
            final EditText targetView = (EditText) container.findViewById(viewId);
            InputTextWatcher inputTextWatcher = new InputTextWatcher(validatedInputAction, targetView, stringProvider);
            // The watcher is attached before setText below, so restoring the saved text also runs
            // through the watcher.
            targetView.addTextChangedListener(inputTextWatcher);
            // The stringProvider must be a SharedPrefsInputManager, or this cast throws
            // ClassCastException. The saved text for the action's input id is written into the
            // field.
            String displayText = ((SharedPrefsInputManager) this.stringProvider).getInputText(validatedInputAction.inputId);
            targetView.setText(displayText);
        } else if (action instanceof CountedListContent) {
            final CountedListContent countedListContent = (CountedListContent) action;
            int viewId = countedListContent.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            // The four list content branches follow one pattern, and each differs only in the
            // listener type it attaches.
            targetView.setOnClickListener(new RefreshAction(this, countedListContent));
        } else if (action instanceof PageListContent) {
            final PageListContent pageListContent = (PageListContent) action;
            int viewId = pageListContent.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new AppleClickAction(this, pageListContent));
        } else if (action instanceof ScreenListContent) {
            final ScreenListContent screenListContent = (ScreenListContent) action;
            int viewId = screenListContent.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new FacebookClickAction(this, screenListContent));
        } else if (action instanceof OverlayListContent) {
            final OverlayListContent overlayListContent = (OverlayListContent) action;
            int viewId = overlayListContent.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("LoginAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new GoogleClickAction(this, overlayListContent));
        } else if (action instanceof TextFlagContent) {
            final TextFlagContent textFlagContent = (TextFlagContent) action;
            int viewId = textFlagContent.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                // The back button is allowed here and is delegated to the listener, as for
                // LabelAction and PositionAction.
                actionListener.onBackAction(textFlagContent);
            } else {
                View targetView = container.findViewById(viewId);
                targetView.setOnClickListener(new UrlClickAction(this, textFlagContent));
            }
        } else if (action instanceof ActionGroup) {
            final ActionGroup actionGroup = (ActionGroup) action;
            int viewId = actionGroup.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("OfferPremiumPassAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            // ActionGroup gets a single click binding on its own view id; this branch does not
            // dispatch any member actions.
            targetView.setOnClickListener(new RestorePurchasesAction(this, actionGroup));
        } else if (action instanceof TextAction) {
            final TextAction textAction = (TextAction) action;
            int viewId = textAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("OpenUrlAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new SkuPurchaseAction(this, textAction));
        } else if (action instanceof PermissionAction) {
            final PermissionAction permissionAction = (PermissionAction) action;
            int viewId = permissionAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("permissionAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            // The listener is created now, but nothing runs until the view is clicked.
            targetView.setOnClickListener(new ProductAction(this, permissionAction));
        } else if (action instanceof ResetAction || action instanceof InputAction) {
            // Nothing to bind for these actions.
        } else if (action instanceof ToggleSettingsAction) {
            final ToggleSettingsAction toggleSettingsAction = (ToggleSettingsAction) action;
            int viewId = toggleSettingsAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("SurveyChoiceAction should not target back button");
            }
            View children = container.findViewById(viewId);
            // Binding the click does not by itself select anything; selection happens in
            // ItemClickListener when the view is tapped.
            children.setOnClickListener(new ItemClickListener(this, toggleSettingsAction));
            // When the settings mark this choice as the default, it is also dispatched to the
            // screen model right away, during binding, without waiting for a click.
            if (toggleSettingsAction.settings.defaultChoice) {
                screenModel.dispatch(toggleSettingsAction);
            }
        } else if (action instanceof MessageAction) {
            final MessageAction messageAction = (MessageAction) action;
            int viewId = messageAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("SurveySeekBarAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            // SeekBar is tested first, so a view that is both a SeekBar and a SolleVikSeekBar
            // takes this path.
            if (targetView instanceof SeekBar) {
                SeekBar seekBar = (SeekBar) targetView;
                // The listener is attached before the restore below, so a setProgress call that
                // changes the value also reaches SeekBarAction, reported as not from the user.
                seekBar.setOnSeekBarChangeListener(new SeekBarAction(this, messageAction));

                String message = messageAction.message;
                // The preferenceStore must be an AnswerStoreImpl, and getAnswers must return an
                // ArrayList, or these casts throw. Answers are keyed by the action's message.
                AnswerStoreImpl answerStoreImpl = (AnswerStoreImpl) preferenceStore;
                ArrayList<String> answers = (ArrayList<String>) answerStoreImpl.getAnswers(message);

                // Store the current progress if no answer exists yet, otherwise restore it.
                if (answers.isEmpty()) {
                    // Example: with no stored answer and the bar at 40, the string "40" is saved,
                    // so a later bind finds it.
                    int progress = seekBar.getProgress();
                    String value = String.valueOf(progress);
                    answerStoreImpl.setAnswer(message, value);
                } else {
                    // Only the first stored answer is used. Example: a stored "40" gives
                    // setProgress(40). A stored value that is not an integer makes parseInt throw
                    // NumberFormatException.
                    String s = answers.get(0);
                    int progress = Integer.parseInt(s);
                    seekBar.setProgress(progress);
                }
            } else if (targetView instanceof SolleVikSeekBar) {
                // Follows the same store-or-restore rule as the SeekBar path, through the
                // SolleVikSeekBar interface.
                SolleVikSeekBar customSeekBar = (SolleVikSeekBar) targetView;
                // The custom view gets its own listener type, DynamicSeekBarAction, through
                // setListener rather than setOnSeekBarChangeListener.
                customSeekBar.setListener(new DynamicSeekBarAction(this, messageAction));
                String message = messageAction.message;
                AnswerStoreImpl answerStoreImpl = (AnswerStoreImpl) preferenceStore;
                ArrayList<String> answers = (ArrayList<String>) answerStoreImpl.getAnswers(message);

                if (answers.isEmpty()) {
                    int progress = customSeekBar.getProgress();
                    String value = String.valueOf(progress);
                    answerStoreImpl.setAnswer(message, value);
                } else {
                    String s = answers.get(0);
                    int progress = Integer.parseInt(s);
                    customSeekBar.setProgress(progress);
                }
            } else {
                // A view of any other type fails binding, so the layout must use one of the two
                // slider kinds for this action's id.
                throw new IllegalStateException("View attached to this action must be a" +
                        " \"SeekBar\" or implement \"SolleVikSeekBar\".");
            }
        } else if (action instanceof CloseAction) {
            final CloseAction closeAction = (CloseAction) action;
            int viewId = closeAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("ReadVideoAction should not target back button");
            }
            // The view must be a SolleVikVideoReaderView, or the cast throws. Playback itself
            // is left to the listener.
            SolleVikVideoReaderView targetView = (SolleVikVideoReaderView) container.findViewById(viewId);
            // Playback is requested at dispatch time, not on a click.
            actionListener.playVideo(targetView);
        } else if (action instanceof CounterAction) {
            final CounterAction counterAction = (CounterAction) action;
            int viewId = counterAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("RegisterAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            // The remaining click branches share one pattern: they reject the back button id, look
            // up the view and attach the listener built for the type.
            targetView.setOnClickListener(new DismissAction(this, counterAction));
        } else if (action instanceof SessionAction) {
            final SessionAction sessionAction = (SessionAction) action;
            int viewId = sessionAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("RegisterAppleAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new AppleCheckoutAction(this, sessionAction));
        } else if (action instanceof ThresholdAction) {
            final ThresholdAction thresholdAction = (ThresholdAction) action;
            int viewId = thresholdAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("RegisterFacebookAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new FacebookCheckoutAction(this, thresholdAction));
        } else if (action instanceof ToggleAction) {
            final ToggleAction toggleAction = (ToggleAction) action;
            int viewId = toggleAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("RegisterGoogleAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            targetView.setOnClickListener(new GoogleCheckoutAction(this, toggleAction));
        } else if (action instanceof RangeAction) {
            final RangeAction rangeAction = (RangeAction) action;
            int viewId = rangeAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                throw new IllegalStateException("RegisterWithoutPasswordAction should not target back button");
            }
            View targetView = container.findViewById(viewId);
            // As with the other click bindings, the view must exist under the container.
            targetView.setOnClickListener(new CancelAction(this, rangeAction));
        } else if (action instanceof ModeAction) {
            final ModeAction modeAction = (ModeAction) action;
            int viewId = modeAction.viewId;
            if (viewId == ResourceIds.ds_back_button_id) {
                // The back button is delegated to the listener here as well, and other ids get a
                // ReturnToAppAction click binding.
                actionListener.onBackAction(modeAction);
            } else {
                View targetView = container.findViewById(viewId);
                targetView.setOnClickListener(new ReturnToAppAction(this, modeAction));
            }
        } else {
            // Any action type not listed above ends binding with an exception that names its
            // runtime class, so a new type needs its own branch.
            throw new IllegalStateException("No supported action to apply. ClassName: " + action.getClass().getName());
        }
    }
}
