/*
 * Opens the store screen from an activity, tagged with the placement it was opened from.
 */
package app.store;

import android.app.Activity;

public interface StoreManager {

  public void showStore(Activity activity, StorePlacement from);

   enum StorePlacement {
    HOME_TOP_BAR, HOME_BOTTOM_BAR;
  }

}
