package app.navigation.finish;

import app.onboarding.OnboardingListener;
import app.onboarding.OnboardingManager;
import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;

import java.util.Objects;

/**
 * Checks whether the feature is available.
 */
public class FeatureFinishChecker implements FinishAction {

    public final FeatureConfig syncFeature;
    public final OnboardingListener connector;

    /**
     * @param syncFeature The feature which must be synchronized before checking.
     * @param connector   Gives the availability of the feature.
     */
    public FeatureFinishChecker(final FeatureConfig syncFeature, final OnboardingListener connector) {
        // Both dependencies are required, so a null one fails here instead of later inside
        // isAvailable().
        this.syncFeature = Objects.requireNonNull(syncFeature, "Object can not be null");
        this.connector = Objects.requireNonNull(connector, "Object can not be null");
    }

    /**
     * Defines whether the feature is available.
     *
     * @return Is the feature available or not.
     */
    public boolean isAvailable() {
        // The casts require these exact implementations. Callers must wait until the feature is
        // SYNCHRONIZED; any other mode throws IllegalStateException.
        if (((PatchManifest) syncFeature).syncMode != FeatureConfig.SyncMode.SYNCHRONIZED) {
            throw new IllegalStateException("Feature not initialized");
        }

        return ((OnboardingManager) connector).animator.getManifest().isOnBoardingAvailable();
    }
}
