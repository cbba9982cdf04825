/*
 * Holds one screen's action list together with the filter engine, dispatcher and view host, and
 * answers questions about that list. The three has-methods check whether any action of a given
 * kind has a matching filter; the list-content and event checks also require that action's view to
 * be visible. dispatchActions hands title and input actions to the dispatcher and settings toggles
 * to the callback, while updateVisibility shows or hides reset and pause views by filter result.
 * Every filter check casts filterEngine to FilterEvaluator, and every view lookup casts host to
 * OnBoardingVideoController, so those concrete types are needed whenever these methods run.
 */
package onboarding.view;

import android.view.View;

import app.action.Action;
import app.action.CountedListContent;
import app.action.CounterAction;
import app.action.InputAction;
import app.action.NamedAction;
import app.action.OverlayListContent;
import app.action.PageListContent;
import app.action.PauseAction;
import app.action.ResetAction;
import app.action.ScreenListContent;
import app.action.SessionAction;
import app.action.ThresholdAction;
import app.action.TitleAction;
import app.action.ToggleAction;
import app.action.ToggleSettingsAction;
import app.action.handler.ActionDispatcher;
import app.sollevik.answers.AnswerStore;
import app.onboarding2.PageEvents;
import filter.Evaluable;
import filter.FilterEvaluator;
import input.InputManager;
import ui.screen.model.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScreenController implements OnBoardingListener {

    public final VideoControlHost host;
    /**
     * Iterated in insertion order by dispatchActions and updateVisibility, so the order given to
     * the constructor is the order actions are dispatched and views updated.
     */
    public final List<Action> actions;
    public final Analytics filterChecker;
    public final Evaluable filterEngine;
    public final ActionDispatcher dispatcher;
    public final PageEvents filterMatcher;
    public final String screenId;
    public final String screenName;
    public final AnswerStore viewListener;

    public final int patchIndex;
    public final Listener callback;
    public final InputManager pageListener;

    /**
     * These three listeners are built by field initializers, which Java runs before the
     * constructor body, so each receives this controller before host, actions and the other fields
     * are assigned.
     */
    public final PageEvents.PageEventListener filterListener = new PageChangeCallback(this);
    public final InputManager.InputChangeListener visibilityListener = new SelectionCallback(this);
    public final AnswerStore.ChangeListener actionListener = new DataChangeCallback(this);

    public ScreenController(
            VideoControlHost host,
            List<Action> actions,
            Analytics filterChecker,
            Evaluable filterEngine,
            ActionDispatcher dispatcher,
            PageEvents filterMatcher,
            InputManager pageListener,
            AnswerStore viewListener,
            String screenId,
            String screenName,
            int patchIndex,
            final Listener callback) {
        this.host = host;
        // A null list throws NullPointerException; the list is copied into a new ArrayList, so
        // later changes to the caller's list do not reach this controller.
        this.actions = new ArrayList<>(Objects.requireNonNull(actions, "Object can not be null"));
        this.filterChecker = Objects.requireNonNull(filterChecker, "Object can not be null");
        this.filterEngine = Objects.requireNonNull(filterEngine, "Object can not be null");
        // dispatcher, host, screenId, screenName and callback are stored without a null check,
        // unlike the other references.
        this.dispatcher = dispatcher;
        this.filterMatcher = Objects.requireNonNull(filterMatcher, "Object can not be null");
        this.pageListener = Objects.requireNonNull(pageListener, "Object can not be null");
        this.viewListener = Objects.requireNonNull(viewListener, "Object can not be null");
        this.screenId = screenId;
        this.screenName = screenName;
        this.patchIndex = patchIndex;
        this.callback = callback;
    }

    /**
     * Returns true at the first NamedAction whose filter matches; other action types are skipped,
     * and an empty list gives false. It scans the list passed in, not the controller's own
     * actions.
     */
    public final boolean hasViewFilterMatch(List<Action> actions) {
        for (final Action action : actions) {
            if (action instanceof NamedAction && ((FilterEvaluator) filterEngine).matches(action.getFilter())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when a list-content action's filter matches and its view is visible in the
     * hierarchy. host must be an OnBoardingVideoController.
     */
    public final boolean hasViewFilterMatchForViews(final List<Action> actions) {
        for (final Action action : actions) {
            if (!(action instanceof CountedListContent ||
                    action instanceof OverlayListContent ||
                    action instanceof ScreenListContent ||
                    action instanceof PageListContent)) {
                continue;
            }
            if (((FilterEvaluator) filterEngine).matches(action.getFilter())) {
                // The action's priority value doubles as the view id; for example, an action with
                // priority 42 is checked through findViewById(42) on the host's view.
                final int viewId = action.getPriority();
                final OnBoardingVideoController viewHost = (OnBoardingVideoController) host;
                boolean visible = viewHost.isVisibleInHierarchy(viewHost.view.findViewById(viewId));
                // A matching action whose view is hidden does not end the loop; later candidates
                // are still checked before false is returned.
                if (visible) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same search as hasViewFilterMatchForViews, but over counter, toggle, threshold and session
     * actions. It returns true once one of them has a matching filter and its view, found by the
     * priority id, is visible in the host's hierarchy; an empty list or no qualifying action gives
     * false.
     */
    public final boolean hasEventFilterMatch(List<Action> actions) {
        for (final Action action : actions) {
            if (!(action instanceof CounterAction ||
                    action instanceof ToggleAction ||
                    action instanceof ThresholdAction ||
                    action instanceof SessionAction)) {
                continue;
            }
            if (((FilterEvaluator) filterEngine).matches(action.getFilter())) {
                final int viewId = action.getPriority();
                final OnBoardingVideoController viewHost = (OnBoardingVideoController) host;
                boolean visible = viewHost.isVisibleInHierarchy(viewHost.view.findViewById(viewId));
                if (visible) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs in list order. TitleAction and InputAction go to the dispatcher. ToggleSettingsAction
     * goes to callback, which must then be a StepSelectionUpdater. Other types are skipped.
     */
    public final void dispatchActions() {
        for (final Action a : actions) {
            // Each action takes at most one branch of this if-else chain, so an action matching
            // more than one type only reaches the first branch it matches.
            if (a instanceof TitleAction) {
                dispatcher.dispatch((TitleAction) a);
            } else if (a instanceof InputAction) {
                dispatcher.dispatch((InputAction) a);
            } else if (a instanceof ToggleSettingsAction) {
                ((StepSelectionUpdater) callback).updateSelection((ToggleSettingsAction) a);
            }
        }
    }

    // Shows or hides each action's view depending on whether its filter matches.
    public final void updateVisibility() {
        for (final Action a : actions) {
            // The priority is used as the view id here as well; actions that are neither
            // ResetAction nor PauseAction leave their views untouched.
            final int id = a.getPriority();
            // Reset views are VISIBLE when the filter matches and GONE otherwise; GONE rather than
            // INVISIBLE means the hidden view takes no layout space.
            if (a instanceof ResetAction) {
                boolean visible = ((FilterEvaluator) filterEngine).matches(a.getFilter());
                if (visible) {
                    ((OnBoardingVideoController) host).view.findViewById(id).setVisibility(View.VISIBLE);
                } else {
                    ((OnBoardingVideoController) host).view.findViewById(id).setVisibility(View.GONE);
                }
            } else if (a instanceof PauseAction) {
                // Pause actions use the inverse rule: a matching filter hides the view and a
                // non-matching one shows it.
                boolean visible = ((FilterEvaluator) filterEngine).matches(a.getFilter());
                if (!visible) {
                    ((OnBoardingVideoController) host).view.findViewById(id).setVisibility(View.VISIBLE);
                } else {
                    ((OnBoardingVideoController) host).view.findViewById(id).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Declares no methods, so dispatchActions casts the callback to StepSelectionUpdater to reach
     * updateSelection.
     */
    public interface Listener {
    }
}
