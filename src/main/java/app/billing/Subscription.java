package app.billing;

/** A subscription of the catalog: duration is weekly, monthly, quarterly, halfyearly or yearly. */
public class Subscription extends Product {

    public final String duration;
    public final int trialDays;

    public Subscription(String sku, float defaultPrice, String duration, int trialDays) {
        super(sku, defaultPrice);
        this.duration = duration;
        this.trialDays = trialDays;
    }

    @Override
    public String toString() {
        return "Subscription{sku: " + sku + ", defaultPrice:" + defaultPrice + ", duration:" + duration + "}";
    }
}
