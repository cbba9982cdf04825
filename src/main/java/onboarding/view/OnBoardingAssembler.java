/*
 * Builds the two collaborators of one onboarding page: an OnBoardingPresenter that carries out
 * actions and an OnBoardingStepPresenter that binds actions to views. Services come from
 * ServiceLocator. Every helper callback receives the same ContextHolder, so they all reach the
 * same page view and host. The presenter must be built first because the step presenter receives
 * it as its ActionDispatcher.
 */
package onboarding.view;

import android.app.Activity;
import android.view.ViewGroup;

import app.action.Selectable;
import app.action.handler.ActionHandler;
import app.action.handler.ActionDispatcher;
import app.sollevik.answers.AnswerStore;
import app.sollevik.binding.ActionBinder;
import app.sollevik.events.EventSink;
import app.sollevik.view.Inflatable;
import lib.dynamic.screen.sdk.core.internal.keyboard.KeyboardHider;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.onboarding.OnboardingManager;
import app.onboarding.TextRenderer;
import app.permission.PermissionHost;
import ui.screen.model.Analytics;
import ui.screen.model.Callback;
import ui.screen.model.InAppProduct;
import ui.screen.model.LoginListener;
import ui.screen.model.Tag;
import id.UniqueIds;
import input.InputManager;

import java.util.Objects;

public class OnBoardingAssembler {
    /**
     * Carries out actions; it is also handed to the step presenter as its dispatcher.
     */
    public final ActionDispatcher view;
    public final ActionBinder step;

    /**
     * id must be non-null and reaches the presenter as its sourceId; name and key become the
     * presenter's screenId and screenName, and are passed on to the step presenter as well.
     */
    public OnBoardingAssembler(Activity activity, ContextHolder contextHolder, ViewGroup bar, Inflatable inflatable, String name, String key, String id, final int stepStartIndex) {
        Objects.requireNonNull(id, "Object can not be null");
        Callback callback = ServiceLocator.getInstance().callbackA;
        Selectable selectable = ServiceLocator.getActionSelector();
        Tag tag = ServiceLocator.getInstance().tag;
        EventSink eventSink = ServiceLocator.getEventSink();
        UniqueIds uniqueIds = ServiceLocator.getUniqueIds();
        LoginListener loginListener = ServiceLocator.getInstance().factory;
        Analytics analytics = ServiceLocator.getAnalytics();
        TextRenderer renderer = ((OnboardingManager) ServiceLocator.getOnBoardingManager()).defaultRenderer;
        InputManager inputManager = ServiceLocator.getInputManager();
        StepHolder stepHolder = new StepHolder(this, contextHolder);
        PermissionHost permissionHost = ServiceLocator.getPermissionHost();
        ServiceLocator locator = ServiceLocator.getInstance();
        // the keyboard hider is created lazily on first use
        if (locator.keyboardHider == null) {
            // The hider is stored on the locator, so later assemblers reuse this same instance.
            locator.keyboardHider = new KeyboardHider();
        }
        KeyboardHider keyboardHider = locator.keyboardHider;
        ActionHandler.UiController uiController = new OnBoardingUiCallbacks(this, contextHolder);
        // Adapts the onboarding manager's default renderer: each CharSequence the handler asks
        // about is resolved through renderer.resolve.
        ActionHandler.LoggerFactory logLoggerFactory = new ActionHandler.LoggerFactory() {
            @Override
            public InAppProduct createLogger(CharSequence charSequence) {
                return renderer.resolve(charSequence);
            }
        };

        AnswerStore answerStore = ServiceLocator.getSurveyManager();
        NextPageCallback pageCallback = new NextPageCallback(this, contextHolder);
        view = new OnBoardingPresenter(activity, callback, selectable, uiController, tag, loginListener, bar, uniqueIds, keyboardHider, inputManager, logLoggerFactory, analytics, permissionHost, answerStore, pageCallback, name, key, id);

        StepCallbacks stepCallbacks = new StepCallbacks(this, contextHolder);
        AnswerStore answerStore2 = ServiceLocator.getSurveyManager();
        // stepStartIndex becomes the step presenter's stepIndex, which appears in its error
        // messages.
        step = new OnBoardingStepPresenter(activity, view, stepCallbacks, eventSink, analytics, bar, name, key, renderer, inputManager, answerStore2, stepHolder, stepStartIndex);
    }

    public interface ContextHolder {
    }
}
