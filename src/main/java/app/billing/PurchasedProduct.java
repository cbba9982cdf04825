package app.billing;

/** A catalog product the user owns; verified once the validator has confirmed it. */
public class PurchasedProduct {

    public final Product product;
    public final String token;
    public final boolean verified;

    public PurchasedProduct(Product product, String token, boolean verified) {
        this.product = product;
        this.token = token;
        this.verified = verified;
    }
}
