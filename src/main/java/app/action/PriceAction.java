/*
 * Holds a text, and provides a static helper that fills price placeholders in a TextView using a
 * product looked up through PriceResolver.
 */
package app.action;

import android.widget.TextView;

import filter.Filter;
import ui.screen.model.InAppProduct;
import ui.screen.model.SubscriptionProduct;

public class PriceAction extends AbstractAction {
    public final String text;

    public PriceAction(int priority, String text, Filter filter) {
        super(priority, filter);
        this.text = text;
    }

    /**
     * Reads the view's current text and, when the resolver finds the product, replaces the price,
     * trial-day and period placeholders. Because it reads the current text, a second call finds
     * those placeholders already replaced.
     */
    public static void applyPriceText(TextView textView, PriceResolver priceResolver,
                                      CharSequence productId) {
        String priceText = textView.getText().toString();
        InAppProduct product = priceResolver.resolve(productId);
        // When the product is null, the text is written back unchanged.
        if (product != null) {
            String productPrice = product.priceWithCurrencyToDisplay;
            // Products that are not subscriptions have no trial or period, so those two
            // placeholders become ---.
            String days = "---";
            String period = "---";
            if (product instanceof SubscriptionProduct) {
                SubscriptionProduct subscription = (SubscriptionProduct) product;
                days = String.valueOf(subscription.trialDays);
                period = subscription.period;
            }
            priceText = priceText.replace("[IAP_PRICE]", productPrice)
                    .replace("[NB_DAYS_FREE_TRIAL]", days)
                    .replace("[SUBSCRIPTION_PERIOD]", period);
        }
        textView.setText(priceText);
    }

    public interface PriceResolver {
        InAppProduct resolve(CharSequence productId);
    }
}
