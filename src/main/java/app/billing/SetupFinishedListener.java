/*
 * Handles the outcome of BillingManager.startConnection. On code 0 it marks the manager connected
 * and runs the pending callback; otherwise it notifies the controller's listeners.
 */
package app.billing;

import android.util.Log;

public class SetupFinishedListener implements e.c.a.a.e_2 {

    public final Runnable onConnected;
    public final BillingManager manager;

    public SetupFinishedListener(BillingManager manager, Runnable onConnected) {
        this.manager = manager;
        this.onConnected = onConnected;
    }

    @Override
    public void a(e.c.a.a.g_2 result) {
        if (result.a == 0) {
            // Set before the callback runs, so a startConnection call made inside that callback
            // runs immediately.
            manager.connected = true;
            Runnable runnable = onConnected;
            if (runnable != null) {
                runnable.run();
            }
        } else {
            BillingManager.ConnectionListener connectionListener = manager.connectionListener;
            // With no controller attached, a failed setup is ignored and onConnected never runs.
            if (connectionListener != null) {
                BillingController controller = ((ManagerHolder2)connectionListener).controller;
                Log.e("ContentValues", "Connection to play store has failed.");
                BillingController.notifyListeners(controller);
            }
        }
    }

}
