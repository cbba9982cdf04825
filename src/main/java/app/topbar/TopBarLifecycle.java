/*
 * Actions and attach callbacks that the top bar view forwards to its handler.
 */
package app.topbar;

import android.app.Activity;

public interface TopBarLifecycle {
    void onPrimaryAction();

    void onStoreRequested(Activity activity);

    void onAttachedToWindow();

    void onDetachedFromWindow();
}
