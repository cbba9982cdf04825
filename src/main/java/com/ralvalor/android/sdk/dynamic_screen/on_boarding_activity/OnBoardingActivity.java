/*
 * Hosts the onboarding flow: a pager of pages plus stacked description views, an overlay and a
 * background, all built from screen sources that the registry's scheduler supplies. The
 * constructor wires an ActionRegistry presenter from locator services, so the locator must be
 * ready before the activity is instantiated. onCreate parses launch options from the intent,
 * configures the registry and then fills the views. Lifecycle callbacks notify page event
 * listeners and the tracker. A back press is offered to every view before the configured finish
 * mode applies. Most view access goes through the registry's OnBoardingHost, whose activity field
 * leads back to these views.
 */
package com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvalor.android.sdk.dynamic_screen.R;
import id.UniqueIds;
import app.sollevik.events.EventDispatcher;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.patch.manifest.layout.ManifestLayoutInfo;
import filter.Evaluable;
import app.onboarding.OnboardingListener;
import app.onboarding.OnboardingManager;
import app.onboarding.OnboardingStep;
import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;
import app.permission.PermissionDispatcher;
import app.permission.PermissionHost;
import onboarding.view.ScreenController;
import app.sollevik.view.ScreenSource;
import ui.screen.model.Analytics;
import ui.screen.model.ForceOrientation;
import ui.screen.model.ScreenException;
import app.navigation.finish.FinishAction;
import app.onboarding2.ActionRegistry;
import app.onboarding2.ActionRegistryContract;
import app.onboarding2.OnBoardingHost;
import app.onboarding2.OnBoardingPageChangeListener;
import app.onboarding2.OnBoardingPagerAdapter;
import app.onboarding2.OnBoardingViewListener;
import app.onboarding2.PageEventDispatcher;
import app.onboarding2.PageEvents;
import app.onboarding2.ViewVisibilityChecker;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikOnBoardingStepIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity to show the on boarding screens to the user.
 */
public class OnBoardingActivity extends AppCompatActivity {

    private static final String LOG_TAG = "DS_" + OnBoardingActivity.class.getSimpleName();
    /**
     * Index passed when setting up the overlay and background views, which sit outside the pager.
     */
    public static final int FIRST_PAGE_INDEX = 0;

    /**
     * Intent extra keys read by retrieveStartParams. The behaviour extra must hold one of the
     * three values below.
     */
    private static final String EXTRA_KEY_BACK_PRESSED_BEHAVIOUR = "EXTRA_KEY_BACK_PRESSED_BEHAVIOUR";
    private static final String EXTRA_KEY_FLOW_ID = "EXTRA_KEY_FLOW_ID";

    /**
     * Accepted values of the behaviour extra, mapped to finish modes in retrieveStartParams; any
     * other string throws there.
     */
    private static final String BACK_PRESSED_BEHAVIOUR_NOTHING = "BACK_PRESSED_BEHAVIOUR_NOTHING";
    private static final String BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY = "BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY";
    private static final String BACK_PRESSED_BEHAVIOUR_FINISH = "BACK_PRESSED_BEHAVIOUR_FINISH";

    /**
     * Set to an ActionRegistry in the constructor. The methods below cast it back to that class,
     * so assigning another implementation makes them throw ClassCastException.
     */
    public ActionRegistryContract presenter;
    /**
     * Stays null until onCreate parses the intent.
     */
    @Nullable
    public StartParams startParams;
    /**
     * Created in the constructor and attached to the pager in onCreate; its pages list is cleared
     * and refilled from the scheduler.
     */
    public OnBoardingPagerAdapter adapter;
    public OnBoardingView.Host viewListener;

    // Views
    public FrameLayout staticDescriptionContainer;
    /**
     * Matches the children added to staticDescriptionContainer. Both are cleared together before a
     * rebuild, so back presses and resumes reach only the current description views.
     */
    public List<OnBoardingView> descriptionViews = new ArrayList<>();
    public OnBoardingView backgroundView;
    public OnBoardingView overlayView;
    public OnBoardingViewPager viewPager;
    public View loaderView;

    /**
     * Runs before onCreate, so every locator getter used here must already work. It creates the
     * locator's PageEventDispatcher only when none is stored, and later activities reuse that
     * dispatcher and its listeners.
     */
    public OnBoardingActivity() {
        OnBoardingHost viewVisibilityChecker = new OnBoardingHost(this);
        Evaluable filterEvaluator = ServiceLocator.getFilterEvaluator();
        UniqueIds uniqueIds = ServiceLocator.getUniqueIds();
        Analytics analytics = ServiceLocator.getAnalytics();
        ManifestLayoutInfo manifestLayoutInfo = ServiceLocator.getManifestWrapper().getManifest();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        if (serviceLocator.pageEvents == null) {
            serviceLocator.pageEvents = new PageEventDispatcher();
        }
        PageEvents pageEvents = serviceLocator.pageEvents;
        OnboardingListener onboardingListener = ServiceLocator.getOnBoardingManager();
        PermissionHost permissionDispatcher = ServiceLocator.getPermissionHost();
        // Fixed layout and source identifiers; onBackPressed logs with the same literal strings.
        String sourceLayoutId = "on_boarding";
        String sourceId = "app_launch";
        presenter = new ActionRegistry(viewVisibilityChecker, filterEvaluator, uniqueIds, analytics, manifestLayoutInfo, onboardingListener, pageEvents, permissionDispatcher, sourceLayoutId, sourceId);
        // One listener acts both as the views' host and as the adapter's listener, so pages,
        // descriptions, overlay and background all report to the same object.
        OnBoardingViewListener onBoardingViewListener = new OnBoardingViewListener(this);
        viewListener = onBoardingViewListener;
        adapter = new OnBoardingPagerAdapter(onBoardingViewListener);
    }

    /**
     * Reads the pager, so it must not be called before onCreate assigns viewPager.
     */
    public final int getCurrentPageIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onBackPressed() {
        getCurrentPageIndex();
        ActionRegistry actionRegistry = (ActionRegistry) presenter;
        // Logging happens before anything else, so every back press is tracked, even one that a
        // view consumes.
        actionRegistry.tracker.logOffer("on_boarding", "app_launch");
        OnBoardingHost host = (OnBoardingHost) actionRegistry.visibilityChecker;
        OnBoardingActivity hostActivity = host.activity;
        OnBoardingPagerAdapter pagerAdapter = hostActivity.adapter;
        int currentItem = hostActivity.viewPager.getCurrentItem();
        OnBoardingView pageView;
        boolean pageConsumed;
        // Only the page the pager currently shows gets the back press; a position missing from the
        // adapter's map, or mapped to null, counts as not consumed.
        if (pagerAdapter.viewsByPosition.containsKey(currentItem) && (pageView = pagerAdapter.viewsByPosition.get(currentItem)) != null) {
            pageConsumed = pageView.dispatchPendingAction();
        } else {
            pageConsumed = false;
        }
        boolean descriptionConsumed = false;
        // Every description view gets the press, because |= still calls the remaining views after
        // one of them consumes it.
        for (OnBoardingView descriptionView : host.activity.descriptionViews) {
            descriptionConsumed |= descriptionView.dispatchPendingAction();
        }
        // The overlay is asked as well, even when the page or a description already consumed the
        // press.
        boolean overlayConsumed = host.activity.overlayView.dispatchPendingAction();
        if (!pageConsumed && !descriptionConsumed && !overlayConsumed) {
            // No view consumed the back press: apply the configured behaviour.
            int ordinal = actionRegistry.finishMode.ordinal();
            // Dispatches on the finish mode's declaration position: position 1 calls close(false),
            // position 2 calls close(true), and any other position leaves the activity open.
            // Reordering the FinishMode constants therefore changes what back does.
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ((OnBoardingHost) actionRegistry.visibilityChecker).close(true);
                }
            } else {
                ((OnBoardingHost) actionRegistry.visibilityChecker).close(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the scheduler data is applied, because the setup below writes
        // into them through the host.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dynamic_screen_on_boarding);

        staticDescriptionContainer = findViewById(R.id.activity_dynamic_screen_on_boarding_static_description_container);
        backgroundView = findViewById(R.id.activity_dynamic_screen_on_boarding_background);
        overlayView = findViewById(R.id.activity_dynamic_screen_on_boarding_overlay);
        viewPager = findViewById(R.id.activity_dynamic_screen_on_boarding_view_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new OnBoardingPageChangeListener(this));
        loaderView = findViewById(R.id.activity_dynamic_screen_on_boarding_loader);
        ProgressBar progressBarView = findViewById(R.id.activity_dynamic_screen_on_boarding_loader_progress_bar);
        // SRC_IN keeps the spinner's shape and paints it white.
        progressBarView.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        startParams = retrieveStartParams(getIntent());

        ActionRegistry actionRegistry = (ActionRegistry) presenter;
        // A non-null saved state means the activity is being recreated. In that case the registry
        // is told to skip its next change, and the survey-done event is not logged a second time.
        boolean firstCreation = savedInstanceState == null;
        FinishAction.FinishMode backPressedBehaviour = startParams.backPressedBehaviour;
        String flowId = startParams.flowId;
        // retrieveStartParams falls back to NOTHING on every failure path, so this check does not
        // throw either.
        Objects.requireNonNull(backPressedBehaviour, "Object can not be null");
        // A missing flow id extra has already been replaced by a generated id, so this does not
        // throw.
        Objects.requireNonNull(flowId, "Object can not be null");
        actionRegistry.skipNextChange = !firstCreation;
        actionRegistry.finishMode = backPressedBehaviour;
        actionRegistry.title = flowId;
        if (firstCreation) {
            actionRegistry.tracker.logSurveyDone(actionRegistry.screenId, actionRegistry.sourceId);
        }
        ForceOrientation forceOrientation = actionRegistry.scheduler.getForceOrientation();
        // Orientation is requested only when the scheduler forces one; NONE leaves the current
        // setting untouched.
        if (forceOrientation != ForceOrientation.NONE) {
            ViewVisibilityChecker orientationView = actionRegistry.visibilityChecker;
            int requestedOrientation = forceOrientation.toActivityOrientation();
            ((OnBoardingHost) orientationView).activity.setRequestedOrientation(requestedOrientation);
        }

        // Create our OnBoarding views
        List<ScreenSource> pageSources = actionRegistry.scheduler.getOnBoardingDescriptions();
        // Descriptions, overlay and background are built only when the page list is non-null. With
        // null pages the adapter keeps its current pages and only the paging flag below is
        // applied.
        if (pageSources != null) {
            OnBoardingPagerAdapter pagerAdapter = ((OnBoardingHost) actionRegistry.visibilityChecker).activity.adapter;
            // Clearing, refilling and then notifying lets the pager read the new page count in one
            // change.
            pagerAdapter.pages.clear();
            pagerAdapter.pages.addAll(pageSources);
            pagerAdapter.notifyDataSetChanged();

            List<ScreenSource> descriptionSources = actionRegistry.scheduler.getOnBoardingSteps();
            if (descriptionSources != null) {
                OnBoardingHost descriptionHost = (OnBoardingHost) actionRegistry.visibilityChecker;
                // Old children and list entries are removed first, so a rebuild does not stack new
                // views on the previous set.
                descriptionHost.activity.staticDescriptionContainer.removeAllViews();
                descriptionHost.activity.descriptionViews.clear();
                for (int index = 0; index < descriptionSources.size(); index++) {
                    ScreenSource source = descriptionSources.get(index);
                    OnBoardingActivity hostActivity = descriptionHost.activity;
                    OnBoardingView descriptionView = new OnBoardingView(hostActivity);
                    // Each description gets its position in the source list as its index; for
                    // example, the third source is set up with index 2.
                    descriptionView.setup(OnboardingStep.DESCRIPTION, index, source, descriptionHost.activity.viewListener);
                    descriptionHost.activity.descriptionViews.add(descriptionView);
                    descriptionHost.activity.staticDescriptionContainer.addView(descriptionView);
                }
            }

            ScreenSource overlayViewSource = actionRegistry.scheduler.getOverlayScreen();
            if (overlayViewSource != null) {
                OnBoardingHost overlayHost = (OnBoardingHost) actionRegistry.visibilityChecker;
                OnBoardingActivity hostActivity = overlayHost.activity;
                hostActivity.overlayView.setup(OnboardingStep.OVERLAY, FIRST_PAGE_INDEX, overlayViewSource, hostActivity.viewListener);
                // Step indicators inside the overlay are bound to the pager so that they follow
                // page changes.
                for (SolleVikOnBoardingStepIndicatorView view : overlayHost.activity.overlayView.getOnBoardingStepIndicatorViews()) {
                    view.setViewPager(overlayHost.activity.viewPager);
                }
            }
            ScreenSource backgroundViewSource = actionRegistry.scheduler.getBackgroundScreen();
            if (backgroundViewSource != null) {
                OnBoardingHost backgroundHost = (OnBoardingHost) actionRegistry.visibilityChecker;
                OnBoardingActivity hostActivity = backgroundHost.activity;
                hostActivity.backgroundView.setup(OnboardingStep.BACKGROUND, FIRST_PAGE_INDEX, backgroundViewSource, hostActivity.viewListener);
                // Indicators inside the background are bound to the same pager as the overlay's
                // indicators.
                for (SolleVikOnBoardingStepIndicatorView view : backgroundHost.activity.backgroundView.getOnBoardingStepIndicatorViews()) {
                    view.setViewPager(backgroundHost.activity.viewPager);
                }
            }
        }
        ViewVisibilityChecker pagingView = actionRegistry.visibilityChecker;
        // Applied on every path, including when the scheduler returned no pages.
        boolean pagingEnabled = actionRegistry.scheduler.isViewPagerSwipeable();
        ((OnBoardingHost) pagingView).activity.viewPager.setPagingEnabled(pagingEnabled);
    }

    @NonNull
    private static StartParams retrieveStartParams(@Nullable Intent intent) {
        FinishAction.FinishMode backPressedBehaviour = FinishAction.FinishMode.NOTHING;
        if (intent == null) {
            EventDispatcher errorReporter = (EventDispatcher) ServiceLocator.getEventSink();
            errorReporter.publish(ScreenException.ErrorType.OnBoardingFailed, "intent is null");
            Log.e(LOG_TAG, "intent is null");
            String defaultFlowId = ServiceLocator.getUniqueIds().generateId();
            return new StartParams(backPressedBehaviour, defaultFlowId);
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            EventDispatcher errorReporter = (EventDispatcher) ServiceLocator.getEventSink();
            errorReporter.publish(ScreenException.ErrorType.OnBoardingFailed, "intent extras are null");
            Log.e(LOG_TAG, "intent extras are null");
            String defaultFlowId = ServiceLocator.getUniqueIds().generateId();
            return new StartParams(backPressedBehaviour, defaultFlowId);
        }
        String backPressedBehaviourString = extras.getString(EXTRA_KEY_BACK_PRESSED_BEHAVIOUR);
        if (backPressedBehaviourString == null) {
            EventDispatcher errorReporter = (EventDispatcher) ServiceLocator.getEventSink();
            errorReporter.publish(ScreenException.ErrorType.OnBoardingFailed, "backPressedBehaviourString is null");
            Log.e(LOG_TAG, "backPressedBehaviourString is null");
            String defaultFlowId = ServiceLocator.getUniqueIds().generateId();
            return new StartParams(backPressedBehaviour, defaultFlowId);
        }
        switch (backPressedBehaviourString) {
            case BACK_PRESSED_BEHAVIOUR_NOTHING:
                break;
            case BACK_PRESSED_BEHAVIOUR_FINISH_WITH_AFFINITY:
                backPressedBehaviour = FinishAction.FinishMode.FINISH_WITH_AFFINITY;
                break;
            case BACK_PRESSED_BEHAVIOUR_FINISH:
                backPressedBehaviour = FinishAction.FinishMode.FINISH;
                break;
            default:
                throw new IllegalStateException("Behaviour not supported: " + backPressedBehaviourString);
        }
        // A missing flow id falls back to the device's default flow id.
        String flowId = intent.getStringExtra(EXTRA_KEY_FLOW_ID);
        if (flowId == null) {
            flowId = ServiceLocator.getUniqueIds().generateId();
        }
        return new StartParams(backPressedBehaviour, flowId);
    }

    @Override
    public void onPause() {
        // Notifies every page event listener that the pages changed, then logs through the tracker
        // with this activity.
        super.onPause();
        ActionRegistry actionRegistry = (ActionRegistry) presenter;
        for (PageEvents.PageEventListener listener : ((PageEventDispatcher) actionRegistry.pageEvents).listeners) {
            listener.onPagesChanged();
        }
        actionRegistry.tracker.logAdShown(actionRegistry.screenId, actionRegistry.sourceId, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the registry's analytics object, which must be a
        // PermissionDispatcher for the cast to succeed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((PermissionDispatcher) ((ActionRegistry) presenter).analytics).onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read once, so every callback during this resume uses the same page index.
        int currentPageIndex = getCurrentPageIndex();
        // Refresh all description views.
        for (OnBoardingView descriptionView : descriptionViews) {
            ((ScreenController) descriptionView.presenter).updateVisibility();
        }
        ActionRegistry actionRegistry = (ActionRegistry) presenter;
        // The title holds the flow id set in onCreate. When the logger already knows it, a login
        // event is logged for the current page, the host closes and the onboarding manager
        // completes. The page-shown notification and the open event below still run afterwards.
        if (actionRegistry.logger.isIdKnown(actionRegistry.title)) {
            actionRegistry.tracker.logLoginEvent(
                    actionRegistry.screenId,
                    actionRegistry.sourceId,
                    currentPageIndex,
                    actionRegistry.hasFilterMatch(currentPageIndex),
                    actionRegistry.hasVisibleActionTarget(currentPageIndex),
                    actionRegistry.hasToolbarAction(currentPageIndex),
                    Analytics.LoginEvent.OTHER,
                    null);
            ((OnBoardingHost) actionRegistry.visibilityChecker).close(false);
            ((OnboardingManager) actionRegistry.controller).complete();
        }
        for (PageEvents.PageEventListener listener : ((PageEventDispatcher) actionRegistry.pageEvents).listeners) {
            listener.onPageShown(currentPageIndex);
        }
        actionRegistry.tracker.logActivityOpen(actionRegistry.screenId, actionRegistry.sourceId, this);
    }

    /**
     * These are the launch options parsed from the intent. Neither the behaviour nor the flow id
     * is null.
     */
    public static class StartParams {

        @NonNull
        public final FinishAction.FinishMode backPressedBehaviour;
        public final String flowId;

        /**
         * Private, so only retrieveStartParams creates instances.
         */
        private StartParams(@NonNull FinishAction.FinishMode backPressedBehaviour, String flowId) {
            this.backPressedBehaviour = backPressedBehaviour;
            this.flowId = flowId;
        }
    }
}
