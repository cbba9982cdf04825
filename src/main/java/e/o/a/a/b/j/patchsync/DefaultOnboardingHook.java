/*
 * Onboarding hook whose constructor accepts a PatchSyncConfig but keeps nothing.
 */
package e.o.a.a.b.j.patchsync;

public class DefaultOnboardingHook implements PatchManifest.OnboardingHook {

    public DefaultOnboardingHook(PatchSyncConfig config) {

    }
}
