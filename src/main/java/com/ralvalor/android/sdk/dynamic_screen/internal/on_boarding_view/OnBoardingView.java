/*
 * A FrameLayout that inflates one onboarding page from a ScreenSource, gathers the actions
 * declared under its metadata view and wires them into a ScreenController presenter. setup must
 * run first. It inflates the page and rejects duplicate input targets. It then dispatches every
 * gathered action through the assembler's handler, stores an unmodifiable copy in the activity's
 * ActionRegistry keyed by step and page index, and builds the controller. start refreshes
 * visibility and dispatches the price and input-text actions. Attach registers the controller's
 * listeners and starts or pauses videos depending on whether this page is current, and detach
 * unregisters those listeners.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikOnBoardingStepIndicatorView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikActionView;

import app.resources.ResourceIds;
import app.onboarding2.ActionRegistry;
import app.onboarding2.OnBoardingViewListener;
import app.onboarding2.PageEventDispatcher;
import app.onboarding2.PageEvents;
import app.action.Action;
import app.action.InputAction;
import app.action.InputTextAction;
import app.action.PriceAction;
import app.action.TimedAction;
import app.sollevik.answers.AnswerStoreImpl;
import app.sollevik.binding.ActionHandler;
import filter.Evaluable;
import input.SharedPrefsInputManager;
import app.onboarding.OnboardingStep;
import onboarding.view.OnBoardingAssembler;
import onboarding.view.OnBoardingListener;
import onboarding.view.OnBoardingVideoController;
import onboarding.view.OnBoardingViewHolder;
import onboarding.view.ScreenController;
import onboarding.view.StepSelectionUpdater;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.action.handler.ActionDispatcher;
import app.sollevik.view.SolleVikInflater;
import app.sollevik.view.ScreenSource;
import ui.screen.model.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnBoardingView
extends FrameLayout {


    /**
     * An empty marker type; setup casts the Host to OnBoardingViewListener, so any Host passed in
     * must also be one.
     */
    public interface Host {}

    /// Attributes

    @SuppressLint("UseSparseArrays")
    public final Map<Integer, SolleVikVideoReaderView> videoReaderViews = new HashMap<>();
    public final Map<TimedAction, Runnable> callbacks = new HashMap<>();

    /**
     * setViewsAlpha applies one alpha to each view here; with an empty list it does nothing.
     */
    public final List<View> alphaViews = new ArrayList<>();
    /**
     * setup adds at most one indicator per call, and only when the inflated layout contains one of
     * the right type.
     */
    public final List<SolleVikOnBoardingStepIndicatorView> stepIndicatorViews = new ArrayList<>();
    
    /**
     * View ids targeted by InputTextActions; Set.add returning false on a repeat id is what makes
     * setup throw.
     */
    public final Set<Integer> inputTargetIds = new HashSet<>();
    /**
     * View ids targeted by InputActions that are not InputTextActions, checked the same way.
     */
    public final Set<Integer> conditionTargetIds = new HashSet<>();
    
    /// CONSTRUCTORS

    public OnBoardingView(Context context) {
        super(context);
    }

    public OnBoardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewsAlpha(float alpha) {
        for (View view : alphaViews)
            view.setAlpha(alpha);
    }

    /**
     * Executes the PendingAction (if any)
     * @return if there was a pending action to be dispatched.
     */
    public boolean dispatchPendingAction() {
        // Before setup the presenter is null, so nothing is dispatched and the result is false.
        if (presenter == null)
            return false;
        // setup only ever assigns a ScreenController, which this cast relies on.
        ScreenController controller = (ScreenController) presenter;
        // pendingAction is left set after dispatch, so each call dispatches the same action again
        // and returns true.
        if (pendingAction != null) {
            controller.dispatcher.dispatch(pendingAction);
            return true;
        }
        return false;
    }

    /// INITIALIZATION

    public OnBoardingListener presenter;
    public ActionDispatcher stepController;
    public Action pendingAction;

    /**
     * Run setup once per instance. The target-id sets are fields and are never cleared, so a
     * second call with the same source finds its own ids again and throws. It also throws when the
     * layout has no SolleVikMetadataView.
     */
    public void setup(OnboardingStep onboarding, int patchIndex, ScreenSource source, Host host) {
        // Inflation into this view must come before the findViewById lookups below, which search
        // the inflated tree.
        new SolleVikInflater(getContext()).inflate(source, this);

        String adid = ((OnBoardingViewListener) host).activity.startParams.flowId;
        Activity activity = (Activity) getContext();
        OnBoardingViewHolder holder = new OnBoardingViewHolder(this, host);

        // A second inflater, bound to the activity, is handed to the assembler.
        SolleVikInflater inflater = new SolleVikInflater(activity);

        OnBoardingAssembler assembler = new OnBoardingAssembler(
                activity,
                holder,
                this,
                inflater,
                "on_boarding",
                "app_launch",
                adid,
                patchIndex);


        // assembler.step runs the first dispatch of the gathered actions; assembler.view is kept
        // as stepController and also given to the ScreenController.
        ActionHandler actionHandler = assembler.step;
        stepController = assembler.view;

        int ds_metadata_id = ResourceIds.ds_metadata_id;
        SolleVikMetadataView metadataView = findViewById(ds_metadata_id);
        if (metadataView == null)
            throw new IllegalStateException("Cannot find SolleVikMetadataView with id R.id.ds_metadata_id: " + ds_metadata_id);


        ArrayList<Action> actionList = new ArrayList<>();

        // Collect the actions declared by the children of the metadata view
        for (int i = 0; i < metadataView.getChildCount(); i++) {
            View child = metadataView.getChildAt(i);
            // Children that are not SolleVikActionView are skipped and contribute no action.
            if (child instanceof SolleVikActionView) {
                Action action = ((SolleVikActionView) child).getAction();

                // Example: two InputTextActions with viewId 7; the first add returns true, the
                // second returns false and setup throws, with the ids added so far left in the
                // sets.
                if (action instanceof InputTextAction) {
                    // Avoid multiple InjectInput targeting the same target
                    if (!inputTargetIds.add(((InputTextAction) action).viewId))
                        throw new IllegalStateException("Multiples InjectInputTextAction targeting the same ds_target is prohibited");

                } else if (action instanceof InputAction) {
                    // Avoid multiple ShowHideWithInputsConditions targeting the same target
                    if (!conditionTargetIds.add(((InputAction) action).viewId))
                        throw new IllegalStateException("Multiples ShowHideWithInputsConditionsAction targeting the same ds_target is prohibited");
                }

                actionList.add(action);
            }
        }


        // Actions run in child order, before the registry entry and the presenter exist.
        for (Action action : actionList)actionHandler.dispatch(action);

        // Store the actions of this page, per step and page index
        ActionRegistry registry = (((ActionRegistry)((OnBoardingViewListener) host).activity.presenter));

        // The first page of a step creates the inner map; later pages of the same step add entries
        // by patchIndex, and a repeated patchIndex replaces the earlier list.
        if (!registry.actionsByFilter.containsKey(onboarding)) {
            registry.actionsByFilter.put(onboarding, new HashMap<>());
        }
        Map<Integer, List<Action>> onBoardingPatchActions = registry.actionsByFilter.get(onboarding);
        // The copy keeps the stored list independent of actionList, which is also handed to the
        // ScreenController, and the wrapper stops readers from changing it.
        onBoardingPatchActions.put(patchIndex, Collections.unmodifiableList(new ArrayList<>(actionList)));

        registry.actionsByFilter.put(onboarding, onBoardingPatchActions);

        // The indicator is optional; an absent view or one of another type adds nothing.
        View stepIndicatorView = findViewById(ResourceIds.ds_step_indicator_id);
        if (stepIndicatorView != null && stepIndicatorView instanceof SolleVikOnBoardingStepIndicatorView)
            stepIndicatorViews.add((SolleVikOnBoardingStepIndicatorView) stepIndicatorView);
        
        OnBoardingVideoController videoController = new OnBoardingVideoController(this, host);
        Analytics analytics = ServiceLocator.getAnalytics();
        Evaluable evaluable = ServiceLocator.getFilterEvaluator();
        
        ServiceLocator locator = ServiceLocator.getInstance();
        // The PageEventDispatcher is created once on the locator, so every page set up afterwards
        // shares the same instance.
        if (locator.pageEvents == null) {
            locator.pageEvents = new PageEventDispatcher();
        }
        PageEvents pageEvents = locator.pageEvents;
        
        // The presenter is built last; dispatchPendingAction, start and the attach and detach
        // hooks all depend on it.
        presenter = new ScreenController(
                videoController,
                actionList,
                analytics,
                evaluable,
                stepController,
                pageEvents,
                ServiceLocator.getInputManager(),
                ServiceLocator.getSurveyManager(),
                "on_boarding",
                "app_launch",
                patchIndex,
                new StepSelectionUpdater(this));

    }

    public void start() {
        // Called before setup, controller is null and the next line throws NullPointerException.
        ScreenController controller = (ScreenController) presenter;
        controller.updateVisibility();
        // Only PriceAction and InputTextAction actions are run when the page starts
        for (Action action : controller.actions) {
            // Example: a page with a PriceAction, an InputTextAction and an InputAction dispatches
            // only the first two here.
            if (!(action instanceof PriceAction) && !(action instanceof InputTextAction))
                continue;
            controller.dispatcher.dispatch(action);
        }
    }

    public List<SolleVikOnBoardingStepIndicatorView> getOnBoardingStepIndicatorViews() {
        // Returns a copy, so callers cannot change the internal list.
        return new ArrayList<>(stepIndicatorViews);
    }

    /**
     * @see View#onAttachedToWindow()
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (presenter != null) {
            ScreenController controller = (ScreenController) presenter;
            // The contains check keeps the filter listener from being added twice across
            // re-attaches; the other two listeners are added unchecked and rely on detach to
            // remove them.
            PageEventDispatcher pageEventDispatcher = (PageEventDispatcher) controller.filterMatcher;
            if (!pageEventDispatcher.listeners.contains(controller.filterListener))
                pageEventDispatcher.listeners.add(controller.filterListener);
            ((SharedPrefsInputManager) controller.pageListener).listeners.add(controller.visibilityListener);
            ((AnswerStoreImpl) controller.viewListener).addListener(controller.actionListener);

            // controller.host is the video controller built in setup, and its context is the Host
            // passed there.
            OnBoardingVideoController videoController = (OnBoardingVideoController) controller.host;
            OnBoardingActivity activity = ((OnBoardingViewListener) videoController.context).activity;
            // The page shown by the activity is this one
            if (activity.getCurrentPageIndex() == controller.patchIndex) {
                videoController.resumeDelayed();
                videoController.startVideos();
            } else {
                videoController.cancelDelayed();
                videoController.pauseVideos();
            }
            // Visibility and actions are refreshed only after the listeners are registered, so the
            // page reflects the current inputs and answers.
            controller.updateVisibility();
            controller.dispatchActions();
        }
    }
    

    /**
     * @see View#onDetachedFromWindow()
     */
    @Override
    public void onDetachedFromWindow() {
        // A null presenter means setup never ran and no listeners were registered, so only the
        // superclass call remains.
        if (presenter != null) {
            ScreenController controller = (ScreenController) presenter;
            ((PageEventDispatcher) controller.filterMatcher).listeners.remove(controller.filterListener);
            ((SharedPrefsInputManager) controller.pageListener).listeners.remove(controller.visibilityListener);
            ((AnswerStoreImpl) controller.viewListener).listeners.remove(controller.actionListener);
        }
        super.onDetachedFromWindow();
    }

}
