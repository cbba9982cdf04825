package app.billing;

/** A store-specific part handed to the validator. */
public interface BillingComponent {
}
