/*
 * An empty BillingComponent that declares no members and carries no data.
 */
package app.billing;

public class NoOpComponent implements BillingComponent {
}
