/*
 * Lifecycle hooks that the activity calls on its presenter; onCreate carries the optional share
 * URI.
 */
package app.mainactivity;

import android.net.Uri;

public interface MainActivityScreen {

    void onCreate(Uri shareUri);

    boolean onBackPressed();

    void onDestroy();

    void onResume();
}
