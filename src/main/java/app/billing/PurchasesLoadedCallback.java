package app.billing;

/** Tags the purchase refresh with the billing client that records its results. */
public class PurchasesLoadedCallback implements RequestCallbacks.ManagerTag {

    public final BillingClient manager;

    public PurchasesLoadedCallback(BillingClient manager) {
        this.manager = manager;
    }
}
