/*
 * Hosts a dynamic screen named in its launch intent. It reads the screen name, source screen name
 * and flow id, inflates the matching custom screen, and collects and dispatches the action views
 * found under the metadata view. It then hands those actions, with services from ServiceLocator,
 * to a ScreenController stored in presenter. The lifecycle callbacks drive that controller:
 * onResume attaches the input and answer listeners, refreshes items, starts videos and posts timed
 * runnables, and onPause removes the listeners, pauses the videos and cancels the runnables.
 * onStart and onResume finish the activity when the unique-id store already knows the screen tag
 * or the flow id.
 */
package com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikMetadataView;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikVideoReaderView;
import com.ralvalor.android.sdk.dynamic_screen.view_action.SolleVikActionView;

import app.resources.ResourceIds;
import lib.dynamic.screen.sdk.core.ResourceLayouts;
import app.screen.ScreenController;
import app.screen.ScreenHolder;
import app.screen.ScreenListener;
import app.screen.ScreenPresenter;
import app.screen.ScreenSelectionListener;
import app.screen.ScreenState;
import app.screen.ScreenViewAdapter;
import app.screen2.ServiceContainer;
import app.action.Action;
import app.action.InputAction;
import app.action.InputTextAction;
import app.action.TimedAction;
import app.sollevik.answers.AnswerStoreImpl;
import app.sollevik.events.EventDispatcher;
import app.action.handler.ActionDispatcher;
import input.SharedPrefsInputManager;
import app.sollevik.view.ScreenSource;
import app.sollevik.view.SolleVikInflater;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.permission.PermissionDispatcher;
import ui.screen.model.ForceOrientation;
import ui.screen.model.ScreenException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomScreenActivity extends AppCompatActivity {

    /**
     * Intent extra keys written by start; extractScreenArguments needs all three to be present.
     */
    static final String SCREEN_NAME_EXTRA_TAG = "screen_name";
    static final String SOURCE_SCREEN_NAME_EXTRA_TAG = "source_screen_name";
    static final String FLOW_ID_EXTRA_TAG = "flow_id";

    /**
     * Passed to ScreenPresenter as the screen's parent, and also the view whose message queue
     * carries the timed runnables.
     */
    public ViewGroup container;
    public View loader;

    /**
     * Null when the intent lacked any of the three extras; it is set in onCreate before initialize
     * reads it.
     */
    public ScreenArguments screenArguments;
    /**
     * Set only when initialize gets past inflation; each lifecycle callback that uses it checks
     * for null before casting it to ScreenController.
     */
    public ScreenListener presenter;
    public ActionDispatcher screenViewController;
    /**
     * Read by onBackPressed through the adapter's activity; while it is null a back press only
     * logs and does nothing else.
     */
    public Action backAction;


    /**
     * Video views keyed by an integer; onPause pauses every one of them and onResume starts them
     * all again.
     */
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, SolleVikVideoReaderView> videoReaderViews = new HashMap<>();
    /**
     * Timed actions paired with their runnables; each runnable is removed on pause and posted
     * again on resume, so its delay restarts from zero after every pause.
     */
    public final Map<TimedAction, Runnable> runnables = new HashMap<>();

    /**
     * Launches this activity with the three extras that extractScreenArguments requires; by the
     * annotations none of the arguments may be null.
     */
    public static void start(@NonNull Activity activity, @NonNull String screenName, @NonNull String sourceScreenName, @NonNull String flowId) {
        Intent intent = new Intent(activity, CustomScreenActivity.class);
        intent.putExtra(SCREEN_NAME_EXTRA_TAG, screenName);
        intent.putExtra(SOURCE_SCREEN_NAME_EXTRA_TAG, sourceScreenName);
        intent.putExtra(FLOW_ID_EXTRA_TAG, flowId);
        activity.startActivity(intent);
    }

    /**
     * super is not called, so the default back handling never runs: the press is logged, and the
     * back action, if set, is given to the action dispatcher.
     */
    @Override
    public void onBackPressed() {
        ScreenController controller = (ScreenController) presenter;
        controller.analytics.logOffer(controller.screenTitle, controller.screenKey);
        Action backAction = ((ScreenViewAdapter) controller.screenView).activity.backAction;
        if (backAction != null) {
            controller.actionDispatcher.handleAction(backAction);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide the title bar and keep the activity open on outside touches
        initializeActivitySettings();

        // Set up the layout, the container and the loader of the activity
        initializeActivityView();

        // Find parameters to create the screen
        screenArguments = extractScreenArguments();

        if (screenArguments == null) {
            // The screen parameters are missing
            logInitializationFailure("Extract extra failed");
        }
        else {
            // Create the screen
            initialize();
        }
    }

    private void initializeActivitySettings() {
        // Must run before setContentView in initializeActivityView, because window features have
        // to be requested before the content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
    }

    private void initializeActivityView() {
        this.setContentView(ResourceLayouts.activity_dynamic_screen_custom_screen);

        container = (ViewGroup) findViewById(ResourceIds.activity_dynamic_screen_custom_screen_container);
        loader = findViewById(ResourceIds.activity_dynamic_screen_custom_screen_loader);

        ProgressBar progressBar = (ProgressBar) findViewById(ResourceIds.activity_dynamic_screen_custom_screen_loader_progress_bar);
        // Tints the indeterminate spinner white; SRC_IN keeps the drawable's shape and replaces
        // its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    private ScreenArguments extractScreenArguments() {
        ScreenArguments extractedScreenArguments = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // With any of the three keys missing the method returns null, and onCreate reports
            // "Extract extra failed". A key that is present with a null value still passes and
            // gives a null field.
            if (extras != null && extras.containsKey(SCREEN_NAME_EXTRA_TAG) &&
                    extras.containsKey(SOURCE_SCREEN_NAME_EXTRA_TAG) &&
                    extras.containsKey(FLOW_ID_EXTRA_TAG)) {
                extractedScreenArguments = new ScreenArguments(extras.getString(SCREEN_NAME_EXTRA_TAG),
                        extras.getString(SOURCE_SCREEN_NAME_EXTRA_TAG),
                        extras.getString(FLOW_ID_EXTRA_TAG),
                        null);
            }
        }
        return extractedScreenArguments;
    }

    private void initialize() {

        SolleVikInflater screenViewInflater = new SolleVikInflater(this);

        final ScreenHolder activityHolder = new ScreenHolder(CustomScreenActivity.this);
        // The subclass check decides the transparent flag given to ScreenController: true only for
        // CustomScreenTransparentActivity.
        boolean transparent = this instanceof CustomScreenTransparentActivity;
        // The inflation below reads everything it needs from this presenter's state: the manifest
        // layout, the screen title, the inflater, the group and the two id sets.
        final ScreenPresenter screenPresenter = new ScreenPresenter(this, activityHolder, container, screenViewInflater, screenArguments.screenName, screenArguments.sourceScreenName, screenArguments.flowId);

        // Inflate the screen and collect the actions it declares
        ArrayList<Action> actions = null;
        ScreenState builder = screenPresenter.state;
        Map<String, ScreenSource> screens = builder.manifestLayout.getCustomScreens();
        // The custom screen is looked up by the state's title; a null map, an absent key or a null
        // entry leaves actions null, which ends initialization.
        if (screens != null && screens.containsKey(builder.screenTitle)) {
            ScreenSource screen = screens.get(builder.screenTitle);
            if (screen != null) {
                ((SolleVikInflater) builder.inflatable).inflate(screen, builder.group);
                // Only direct children of the metadata view are scanned, and only
                // SolleVikActionView children add actions; any other child is skipped.
                ViewGroup metadataView = (SolleVikMetadataView) builder.group.findViewById(ResourceIds.ds_metadata_id);
                actions = new ArrayList<>();
                for (int i = 0; i < metadataView.getChildCount(); i++) {
                    View child = metadataView.getChildAt(i);
                    if (child instanceof SolleVikActionView) {
                        Action action = ((SolleVikActionView) child).getAction();
                        // A ds_target may be claimed by only one action of each of these kinds
                        if (action instanceof InputTextAction) {
                            if (!builder.shownIds.add(((InputTextAction) action).viewId)) {
                                throw new IllegalStateException("Multiples InjectInputTextAction targeting the same ds_target is prohibited");
                            }
                        } else if (action instanceof InputAction) {
                            if (!builder.hiddenIds.add(((InputAction) action).viewId)) {
                                throw new IllegalStateException("Multiples ShowHideWithInputsConditionsAction targeting the same ds_target is prohibited");
                            }
                        }
                        // Each action is dispatched as soon as it is collected, in child order and
                        // before the ScreenController exists.
                        builder.actionHandler.dispatch(action);
                        actions.add(action);
                    }
                }
            }
        }
        // Null means the screen was not found; an empty list, from a metadata view with no action
        // children, still goes on to build the controller.
        if (actions == null) {
            logInitializationFailure("Inflate failed");
            return;
        }

        screenViewController = screenPresenter.actionHandler;

        ScreenViewAdapter screenViewAdapter = new ScreenViewAdapter(this);
        // The adapter is built from this activity, and the lifecycle callbacks reach fields such
        // as runnables and container through its activity field.
        presenter = new ScreenController(
                screenViewAdapter,
                transparent,
                actions,
                screenPresenter.actionHandler,
                ServiceLocator.getFilterEvaluator(),
                ServiceLocator.getUniqueIds(),
                ServiceLocator.getPermissionHost(),
                ServiceLocator.getInputManager(),
                ServiceLocator.getSurveyManager(),
                ServiceLocator.getScreenNameHolder(),
                ServiceLocator.getAnalytics(),
                screenArguments.screenName,
                screenArguments.sourceScreenName,
                screenArguments.flowId,
                new ScreenSelectionListener(this));

        // Opaque screens apply the orientation forced by the screen
        ScreenController controller = (ScreenController) presenter;
        if (!controller.interactive) {
            ScreenSource screen = ((ServiceContainer) controller.serviceScope).findVariant(controller.screenTitle);
            // NONE leaves the requested orientation unchanged; any other value is mapped by
            // toActivityOrientation before it is applied.
            if (screen != null && screen.getDescription() != ForceOrientation.NONE) {
                int orientation = screen.getDescription().toActivityOrientation();
                ((ScreenViewAdapter) controller.screenView).activity.setRequestedOrientation(orientation);
            }
        }
    }

    @Override
    public void onPause() {
        ScreenListener presenter = this.presenter;
        if (presenter != null) {
            ScreenController controller = (ScreenController) presenter;
            for (SolleVikVideoReaderView view : ((ScreenViewAdapter) controller.screenView).activity.videoReaderViews.values()) {
                view.pauseVideo();
            }
            ScreenViewAdapter adapter = (ScreenViewAdapter) controller.screenView;
            // Removing the callbacks keeps pending timed actions from firing while the activity is
            // paused; onResume posts them again.
            for (TimedAction timedAction : adapter.activity.runnables.keySet()) {
                Runnable runnable = adapter.activity.runnables.get(timedAction);
                adapter.activity.container.removeCallbacks(runnable);
            }
            // Logged on every pause, paired with the logActivityOpen call in onResume.
            controller.analytics.logAdShown(controller.screenTitle, controller.screenKey, this);
            ((SharedPrefsInputManager) controller.inputManager).listeners.remove(controller.inputChangeListener);
            ((AnswerStoreImpl) controller.answerStore).listeners.remove(controller.answerChangeListener);
        }
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is forwarded to the controller's permission host with this activity as the
        // caller, after the framework's own handling has run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((PermissionDispatcher) ((ScreenController) presenter).permissionHost).onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        ScreenListener presenter = this.presenter;
        if (presenter != null) {
            ScreenController controller = (ScreenController) presenter;
            ((SharedPrefsInputManager) controller.inputManager).listeners.add(controller.inputChangeListener);
            ((AnswerStoreImpl) controller.answerStore).addListener(controller.answerChangeListener);
            // Items are refreshed only after both listeners are back in place, which picks up
            // inputs and answers that changed while the listeners were removed.
            controller.updateItems();
            for (SolleVikVideoReaderView view : ((ScreenViewAdapter) controller.screenView).activity.videoReaderViews.values()) {
                view.startVideo();
            }
            ScreenViewAdapter adapter = (ScreenViewAdapter) controller.screenView;
            for (TimedAction timedAction : adapter.activity.runnables.keySet()) {
                Runnable runnable = adapter.activity.runnables.get(timedAction);
                // Example: a timed action with timestamp 3000 runs 3000 ms after each resume,
                // unless a pause removes it first.
                adapter.activity.container.postDelayed(runnable, timedAction.timestamp);
            }
            controller.analytics.logActivityOpen(controller.screenTitle, controller.screenKey, this);
        }

        // Runs even when presenter is null; a flow id that the unique-id store already knows
        // closes the screen.
        if (ServiceLocator.getUniqueIds().isIdKnown(screenArguments.flowId)) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        ScreenListener presenter = this.presenter;
        if (presenter != null) {
            ScreenController controller = (ScreenController) presenter;
            // A screen tag already recorded in the unique-id store closes the activity as soon as
            // it starts.
            if (controller.uniqueIds.isIdKnown(controller.screenTag)) {
                ((ScreenViewAdapter) controller.screenView).activity.finish();
            }
        }
    }

    /**
     * Publishes the reason as a CustomScreenFailed event and then finishes, so argument failures
     * and inflation failures both close the activity.
     */
    private void logInitializationFailure(@NonNull String error) {
        ((EventDispatcher) ServiceLocator.getEventSink()).publish(ScreenException.ErrorType.CustomScreenFailed, error);
        finish();
    }

    /**
     * Launch arguments read from the intent; only the three strings are kept.
     */
    public static class ScreenArguments {

        public final String screenName;
        public final String sourceScreenName;
        public final String flowId;

        public ScreenArguments(String screenName, String sourceScreenName, String flowId, ScreenViewAdapter screenViewAdapter) {
            this.screenName = screenName;
            this.sourceScreenName = sourceScreenName;
            this.flowId = flowId;
        }
    }
}
