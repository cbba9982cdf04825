/*
 * Opens the store by asking ScreenNavigator for the custom screen "store", tagged with a placement
 * string chosen from the StorePlacement.
 */
package app.store;

import android.app.Activity;

import app.navigation.ScreenNavigator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class StoreManagerImpl implements StoreManager {

  public final ScreenNavigator customScreenManager;

  public StoreManagerImpl(ScreenNavigator customScreenManager) {
    Intrinsics.checkNotNullParameter(customScreenManager, "customScreenManager");
    this.customScreenManager = customScreenManager;
  }

  @Override
  public void showStore(Activity activity, StorePlacement from) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(from, "from");
    ScreenNavigator navigator = this.customScreenManager;
    String placement;
    // The switch keys on ordinal, so it follows the enum's declaration order: HOME_TOP_BAR (0)
    // gives app_home_top_bar and HOME_BOTTOM_BAR (1) gives app_home_bottom_bar. Reordering the
    // constants swaps the strings, and a new constant reaches default and throws.
    switch(from.ordinal()) {
      case 0:
        placement = "app_home_top_bar";
        break;
      case 1:
        placement = "app_home_bottom_bar";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    // The final false argument goes to openCustomScreen unchanged for every placement.
    navigator.openCustomScreen(activity, "store", placement, false);
  }
}
