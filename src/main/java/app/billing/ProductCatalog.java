/*
 * Copies five settings out of a BaseConfig at construction and keeps them, together with the given
 * product list, in final fields that callers read directly.
 */
package app.billing;

import android.app.Application;

import java.util.List;

import billing.config.BaseConfig;

/** The billing settings taken from the app's config, with the product list. */
public class ProductCatalog {

    public final Application application;
    public final boolean sandbox;
    /** 2 means HMS. */
    public final int environment;
    public final String userId;
    public final String appKey;
    public final List<Product> products;

    public ProductCatalog(BaseConfig config, List<Product> products) {
        this.application = config.application;
        this.sandbox = config.sandbox;
        this.environment = config.environment;
        this.userId = config.userId;
        this.appKey = config.appKey;
        // The list is stored as passed, not copied, so later changes to it show through products.
        this.products = products;
    }
}
