/*
 * Runnable posted by RemoteValidator.verify when no keys are given. It loads the stored purchases,
 * all flagged verified, and passes them with the restore flag to the validator's listeners.
 */
package app.billing;

import java.util.List;

public class PurchaseReloader implements Runnable {

    public final RemoteValidator validator;
    public final boolean restore;

    public PurchaseReloader(RemoteValidator validator, boolean restore) {
        this.validator = validator;
        this.restore = restore;
    }

    @Override
    public void run() {
        final List<PurchaseUpdates.PurchaseEntry> loadStoredPurchases = validator.loadStoredPurchases();
        validator.notifyListeners(loadStoredPurchases, restore);
    }
}
