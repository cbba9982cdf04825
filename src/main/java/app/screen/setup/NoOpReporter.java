/*
 * PurchaseDelegate with no members of its own, used through its shared INSTANCE.
 */
package app.screen.setup;

import ads.billing.PurchaseDelegate;

public final class NoOpReporter implements PurchaseDelegate {
    public static final NoOpReporter INSTANCE = new NoOpReporter();
}
