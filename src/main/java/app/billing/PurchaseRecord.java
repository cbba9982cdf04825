package app.billing;

/** A purchase the store reports: its SKU and purchase token. */
public class PurchaseRecord {

    public final String sku;
    public final String token;

    public PurchaseRecord(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }
}
