package ads.billing;

/**
 * The purchase delegate.
 */
public interface PurchaseDelegate {
}
