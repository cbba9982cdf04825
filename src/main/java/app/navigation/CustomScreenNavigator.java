/*
 * Opens a named custom screen as an activity, but only after two checks pass. The feature config
 * must be in the SYNCHRONIZED sync mode, and the service container must hold an enabled screen
 * variant for that name. The two constructor arguments are cast on each call to PatchManifest and
 * ServiceContainer, so other implementations fail with ClassCastException. Before the activity
 * starts, the container's lookup is made the active lookup, and a fresh id from its settings is
 * passed along as the token. openCustomScreen returns true only when an activity was actually
 * started.
 */
package app.navigation;

import android.app.Activity;

import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenActivity;
import com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity.CustomScreenTransparentActivity;

import app.screen2.ServiceContainer;
import app.screen2.ServiceScope;
import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;
import app.sollevik.view.ScreenSource;

import java.util.Objects;

public class CustomScreenNavigator implements ScreenNavigator {

  public final FeatureConfig featureConfig;
  public final ServiceScope serviceScope;

  public CustomScreenNavigator(
      FeatureConfig featureConfig,
      ServiceScope serviceScope) {
    // Fails fast with a NullPointerException, so openCustomScreen can cast and read both fields
    // without null checks.
    Objects.requireNonNull(featureConfig, "Object can not be null");
    Objects.requireNonNull(serviceScope, "Object can not be null");
    this.featureConfig = featureConfig;
    this.serviceScope = serviceScope;
  }

  @Override
  public boolean openCustomScreen(final Activity activity, String screenName, String origin, boolean isTransparent) {
    FeatureConfig.SyncMode syncState = ((PatchManifest) featureConfig).syncMode;
    FeatureConfig.SyncMode synchronizedState = FeatureConfig.SyncMode.SYNCHRONIZED;
    // Any other mode throws, so callers must wait until syncing has finished before opening a
    // screen.
    if (syncState != synchronizedState) {
      throw new IllegalStateException("Feature not initialized");
    }
    if (syncState != synchronizedState) {
      throw new IllegalStateException("Feature not initialized");
    }
    ScreenSource source = ((ServiceContainer) serviceScope).findVariant(screenName);
    boolean opened = false;
    // A missing or disabled variant returns false without starting anything, and without touching
    // activeLookup.
    if (source != null && source.isEnabled()) {
      ServiceContainer container = (ServiceContainer) serviceScope;
      ScreenSource checkedSource = container.findVariant(screenName);
      if (checkedSource != null && checkedSource.isEnabled()) {
        // ScreenPresenter reads activeLookup once when it is built, so this must be set before the
        // activity starts for that screen to resolve products through this lookup.
        container.activeLookup = container.lookup;
        String token = container.settings.generateId();
        // The same name, origin and token go to either activity; only the activity class differs.
        if (isTransparent) {
          CustomScreenTransparentActivity.start(activity, screenName, origin, token);
        } else {
          CustomScreenActivity.start(activity, screenName, origin, token);
        }
        opened = true;
      }
    }
    return opened;
  }
}
