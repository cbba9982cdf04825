/*
 * Top-bar handler whose four methods do nothing; the factory returns it for edit-mode previews.
 */
package app.topbar;

import android.app.Activity;

public final class TopBarNoOpListener implements TopBarLifecycle {

    @Override
    public void onPrimaryAction() {
    }

    @Override
    public void onStoreRequested(Activity activity) {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
