/*
 * Decides whether onboarding should show and launches its activity, reading availability and saved
 * progress through the finish checker's onboarding controller. The constructor hooks two adapters
 * into the controller and the refresh registry, and both pass their events on to the listeners
 * list held here. isReady() requires refresh status 3 plus an available, unfinished onboarding.
 * start() instead requires a synchronized feature and an onboarding that is not hidden before it
 * builds the intent. Registered listeners receive onFinished and onStepChanged from the
 * controller, and only onStepChanged from refreshes.
 */
package e.o.c.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;
import app.onboarding.OnboardingManager;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import onboarding.prefs.SharedPrefsOnBoardingState;
import app.navigation.finish.FinishAction;
import app.navigation.finish.FeatureFinishChecker;
import ui.screen.model.Refreshable;
import ui.screen.model.RefreshRegistry;

import java.util.ArrayList;
import java.util.Objects;

public final class OnBoardingFlowManager implements OnBoardingFlow {

    /**
     * Cast to FeatureFinishChecker wherever it is used, so any other FinishAction implementation
     * fails with ClassCastException.
     */
    public final FinishAction onBoardingManager;
    /**
     * Cast to RefreshRegistry in isReady and the constructor, so another Refreshable type fails
     * with ClassCastException.
     */
    public final Refreshable synchronizationManager;
    /**
     * Holds no duplicates and is iterated by OnBoardingStateListener and SynchronizationListener.
     * A listener that adds or removes entries from inside one of those callbacks makes that
     * ArrayList iteration throw ConcurrentModificationException.
     */
    public final ArrayList<Listener> listeners;

    @Override
    public boolean isReady() {
        // Only registry status 3 counts as ready; any other value returns false before
        // availability is even asked.
        if (((RefreshRegistry) synchronizationManager).currentStatus() != 3) {
            return false;
        }
        if (!((FeatureFinishChecker) onBoardingManager).isAvailable()) {
            return false;
        }
        // Progress is reloaded on every call before its completion flag is read.
        SharedPrefsOnBoardingState progress = (SharedPrefsOnBoardingState) ((OnboardingManager) ((FeatureFinishChecker) onBoardingManager).connector).state;
        progress.load();
        return !progress.onBoardingComplete;
    }

    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removing a listener that was never added leaves the list unchanged.
        this.listeners.remove(listener);
    }

    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Adding the same listener twice keeps one entry, so each event reaches it once.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override
    public void start() {
        FeatureFinishChecker finishAction = (FeatureFinishChecker) this.onBoardingManager;
        // Unlike isReady, an unsynchronized feature is an error here rather than a false answer;
        // the availability and progress checks below return silently instead.
        if (((PatchManifest) finishAction.syncFeature).syncMode != FeatureConfig.SyncMode.SYNCHRONIZED) {
            throw new IllegalStateException("Feature not initialized");
        }
        if (!finishAction.isAvailable()) {
            return;
        }
        SharedPrefsOnBoardingState progress = (SharedPrefsOnBoardingState) ((OnboardingManager) finishAction.connector).state;
        progress.load();
        if (progress.onBoardingComplete) {
            return;
        }
        OnboardingManager controller = (OnboardingManager) finishAction.connector;
        // A hidden onboarding skips the launch, even though the onboarding is available and not
        // completed.
        if (controller.config.screen.hideOnboarding) {
            return;
        }
        SharedPrefsOnBoardingState controllerProgress = (SharedPrefsOnBoardingState) controller.state;
        controllerProgress.load();
        if (controllerProgress.onBoardingComplete) {
            return;
        }
        // The default text renderer becomes the current one before the activity launches.
        controller.renderer = controller.defaultRenderer;
        String flowId = controller.pageStore.generateId();
        // A null host throws NullPointerException here, before any activity starts.
        Objects.requireNonNull(controller.callback);
        Context context = ServiceLocator.getAppContext();
        Intent intent = new Intent(context, OnBoardingActivity.class);
        // Starting an activity from a non-activity context requires a new task
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("EXTRA_KEY_BACK_PRESSED_BEHAVIOUR", "BACK_PRESSED_BEHAVIOUR_NOTHING");
        intent.putExtra("EXTRA_KEY_FLOW_ID", flowId);
        context.startActivity(intent);
    }

    /**
     * The fields and the listeners list are set before either adapter is registered, so the
     * adapters always find an initialized list.
     */
    public OnBoardingFlowManager(FinishAction onBoardingManager, Refreshable synchronizationManager) {
        super();

        Intrinsics.checkNotNullParameter(onBoardingManager, "onBoardingManager");
        Intrinsics.checkNotNullParameter(synchronizationManager, "synchronizationManager");
        this.onBoardingManager = onBoardingManager;
        this.synchronizationManager = synchronizationManager;
        this.listeners = new ArrayList<>();

        // The controller's callback reports finish and a step change, while the registry's
        // refresher reports only a step change.
        OnBoardingStateListener stateListener = new OnBoardingStateListener(this);
        OnboardingManager controller = (OnboardingManager) ((FeatureFinishChecker) onBoardingManager).connector;
        if (!controller.listeners.contains(stateListener)) {
            controller.listeners.add(stateListener);
        }
        SynchronizationListener synchronizationListener = new SynchronizationListener(this);
        RefreshRegistry refreshable = (RefreshRegistry) synchronizationManager;
        if (!refreshable.refreshers.contains(synchronizationListener)) {
            refreshable.refreshers.add(synchronizationListener);
        }
    }
}
