package app.billing;

/**
 * Only keeps the manager and adds no listener methods of its own.
 */
public class ManagerHolder2 implements BillingSession.Listener {

    public final PurchaseManager manager;

    public ManagerHolder2(PurchaseManager manager) {
        this.manager = manager;
    }
}
