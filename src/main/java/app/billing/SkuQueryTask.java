/*
 * Issues two SKU detail queries on the controller's connection: one typed "subs" built from
 * subsSkus, and one typed "inapp" built from inAppSkus. Each query gets its own
 * SkuDetailsCallback, and both callbacks share the same listener.
 */
package app.billing;

import java.util.List;

public class SkuQueryTask implements Runnable {

    public final BillingController manager;
    public final List subsSkus;
    public final List inAppSkus;
    public final RequestCallbacks.ProductTag listener;

    public SkuQueryTask(BillingController manager, List subsSkus, RequestCallbacks.ProductTag listener, List inAppSkus) {
        this.manager = manager;
        this.subsSkus = subsSkus;
        this.listener = listener;
        this.inAppSkus = inAppSkus;
    }

    @Override
    public void run() {

        // Handle item subscription
        e.c.a.a.i_2.a subsBuilder = e.c.a.a.i_2.a();
        subsBuilder.b(subsSkus);
        subsBuilder.a = "subs";
        e.c.a.a.i_2 subsParams = subsBuilder.a();
        // The trailing number tells the two callbacks apart: 2 for this subscription query and 1
        // for the in-app one below.
        SkuDetailsCallback subsListener = new SkuDetailsCallback(manager,
                listener,
                2);

        manager.connection.querySkuDetails(subsParams, subsListener);
        // Handle managed item
        e.c.a.a.i_2.a inAppBuilder = e.c.a.a.i_2.a();
        inAppBuilder.b(inAppSkus);
        inAppBuilder.a = "inapp";
        e.c.a.a.i_2 subsParams2 = inAppBuilder.a();
        SkuDetailsCallback subsListener2 = new SkuDetailsCallback(manager,
                listener,
                1);

        manager.connection.querySkuDetails(subsParams2, subsListener2);
    }
}
