/*
 * Holds the on-boarding interaction state that the page-change listener reads: actions grouped by
 * step and then by page index, the finish mode, a title and a flag that skips one page-change
 * report. Each of the three query methods scans every step's page map for the given index, keeps
 * only actions of certain types, and returns true on the first whose filter the evaluator matches.
 * The last two also require the action's view to be visible. Every check casts filterMatcher to
 * FilterEvaluator and the visibility checker to OnBoardingHost, so other implementations fail with
 * ClassCastException.
 */
package app.onboarding2;

import android.annotation.SuppressLint;

import app.action.Action;
import app.action.CounterAction;
import app.action.CountedListContent;
import app.action.NamedAction;
import app.action.OverlayListContent;
import app.action.PageListContent;
import app.action.ScreenListContent;
import app.action.SessionAction;
import app.action.ThresholdAction;
import app.action.ToggleAction;
import app.navigation.finish.FinishAction;
import app.onboarding.OnboardingListener;
import app.onboarding.OnboardingStep;
import app.patch.manifest.layout.ManifestLayoutInfo;
import app.permission.PermissionHost;
import filter.Evaluable;
import filter.FilterEvaluator;
import id.UniqueIds;
import ui.screen.model.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ActionRegistry implements ActionRegistryContract {

    public final UniqueIds logger;
    public final Evaluable filterMatcher;
    /**
     * Receives the leave and enter page reports sent by OnBoardingPageChangeListener.
     */
    public final Analytics tracker;
    public final ManifestLayoutInfo scheduler;
    public final PermissionHost analytics;
    /**
     * Neither id is null-checked; both are passed unchanged to every tracker report.
     */
    public final String sourceId;
    public final String screenId;
    public final OnboardingListener controller;
    /**
     * ON BOARDING Interaction meta data.
     */
    @SuppressLint("UseSparseArrays")
    public final Map<OnboardingStep, Map<Integer, List<Action>>> actionsByFilter = new HashMap<>();
    public FinishAction.FinishMode finishMode;
    public String title;
    /**
     * When true, the next page change is neither logged nor sent to listeners; the page-change
     * listener clears it after one use.
     */
    public boolean skipNextChange;
    public final ViewVisibilityChecker visibilityChecker;
    public final PageEvents pageEvents;

    public ActionRegistry(final ViewVisibilityChecker handler,
                          final Evaluable filter,
                          final UniqueIds logger,
                          final Analytics tracker,
                          final ManifestLayoutInfo scheduler,
                          final OnboardingListener controller,
                          final PageEvents dispatcher,
                          final PermissionHost analytics,
                          final String screenId,
                          final String sourceId) {
        // Only the visibility checker is stored without a null check; a null is only hit once a
        // list-content or toolbar action passes its filter, and it then throws
        // NullPointerException.
        this.visibilityChecker = handler;
        this.logger = Objects.requireNonNull(logger, "Object can not be null");
        this.filterMatcher = Objects.requireNonNull(filter, "Object can not be null");
        this.tracker = Objects.requireNonNull(tracker, "Object can not be null");
        this.scheduler = Objects.requireNonNull(scheduler, "Object can not be null");
        this.controller = Objects.requireNonNull(controller, "Object can not be null");
        this.pageEvents = Objects.requireNonNull(dispatcher, "Object can not be null");
        this.analytics = Objects.requireNonNull(analytics, "Object can not be null");

        this.screenId = screenId;
        this.sourceId = sourceId;
    }

    /**
     * Whether the page holds a {@link NamedAction} whose filter matches.
     *
     * @param index The page index to match filters for.
     * @return Whether if the filters are matched in the page.
     */
    public final boolean hasFilterMatch(final int index) {
        // The index is looked up in every step's map, so actions for the same page under different
        // steps are all considered.
        for (final Map<Integer, List<Action>> actionsByPage : actionsByFilter.values()) {
            if (actionsByPage.containsKey(index)) {
                final List<Action> actions = actionsByPage.get(index);
                // A key mapped to null is skipped rather than failing the loop.
                if (actions == null) {
                    continue;
                }
                boolean matchesFilter = false;
                for (final Action action : actions) {
                    // Only NamedAction entries count; other action types on the page are ignored
                    // here.
                    if (!((action instanceof NamedAction))) {
                        continue;
                    }
                    if (((FilterEvaluator) this.filterMatcher).matches(action.getFilter())) {
                        matchesFilter = true;
                        break;
                    }
                }
                // One matching action in any step is enough; the search stops at the first.
                if (matchesFilter) {
                    return true;
                }
            }
        }
        // Also the result when the map is empty or no step has an entry for this index.
        return false;
    }

    /**
     * Whether the page holds one of the list content actions whose filter matches and
     * whose view is visible.
     *
     * @param index The page index to match filters for.
     * @return Whether the action target is visible in the page.
     */
    public final boolean hasVisibleActionTarget(final int index) {
        for (final Map<Integer, List<Action>> actionsByPage : actionsByFilter.values()) {
            if (actionsByPage.containsKey(index)) {
                final List<Action> actions = actionsByPage.get(index);
                if (actions == null) {
                    continue;
                }
                boolean matchesFilter = false;
                for (final Action action : actions) {
                    // Only the four list-content action types count here.
                    if (!((action instanceof CountedListContent)
                            || (action instanceof OverlayListContent)
                            || (action instanceof ScreenListContent)
                            || (action instanceof PageListContent))) {
                        continue;
                    }
                    // The && means visibility is only queried after the filter matches; the
                    // action's priority is passed as the view id to look up in the page.
                    if (((FilterEvaluator) this.filterMatcher).matches(
                            action.getFilter()) && ((OnBoardingHost) this.visibilityChecker).isViewIdVisible(index,
                            action.getPriority())) {
                        matchesFilter = true;
                        break;
                    }
                }
                if (matchesFilter) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the page holds a counter, toggle, threshold or session action whose filter
     * matches and whose view is visible.
     *
     * @param index The page index to match filters for.
     * @return Whether the action target is visible in the page.
     */
    public final boolean hasToolbarAction(final int index) {
        for (final Map<Integer, List<Action>> actionsByPage : actionsByFilter.values()) {
            if (actionsByPage.containsKey(index)) {
                final List<Action> actions = actionsByPage.get(index);
                if (actions == null) {
                    continue;
                }
                boolean matchesFilter = false;
                for (final Action action : actions) {
                    // Only counter, toggle, threshold and session actions count here.
                    if (!((action instanceof CounterAction)
                            || (action instanceof ToggleAction)
                            || (action instanceof ThresholdAction)
                            || (action instanceof SessionAction))) {
                        continue;
                    }
                    // Same order as the list-content check: filter first, then visibility of the
                    // view whose id is the action's priority.
                    if (((FilterEvaluator) this.filterMatcher).matches(
                            action.getFilter()) && ((OnBoardingHost) this.visibilityChecker).isViewIdVisible(index,
                            action.getPriority())) {
                        matchesFilter = true;
                        break;
                    }
                }
                if (matchesFilter) {
                    return true;
                }
            }
        }
        // False when no step has this page or none of its actions of these types passes both
        // checks.
        return false;
    }

}
