/*
 * Holds the BillingController given at construction and is typed as a BillingManager connection
 * listener.
 */
package app.billing;

public class ManagerHolder2 implements BillingManager.ConnectionListener {

    public final BillingController controller;

    public ManagerHolder2(BillingController controller) {
        this.controller = controller;
    }
}
