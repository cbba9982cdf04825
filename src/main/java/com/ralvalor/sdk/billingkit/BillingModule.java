/*
 * Builds the billing stack from a base configuration and product list. The constructor picks one
 * store-specific InternalGraph by checking which of two implementation classes is on the
 * classpath. It creates that graph by reflection with the Application, and fails fast if both
 * classes or neither are present. getBillingManager then builds, once and under a lock, a
 * BillingClient. The client combines the graph's store manager, validator converter and purchase
 * parser with SharedPreferences-backed purchase storage, a product details cache and a remote
 * validator that uses this module's OkHttpClient.
 */
package com.ralvalor.sdk.billingkit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.BillingCallbacks;
import app.billing.BillingClient;
import app.billing.BillingComponent;
import app.billing.ProductCatalog;
import app.billing.Product;
import app.billing.ProductCatalog2;
import app.billing.ProductDetailsCache;
import app.billing.PurchaseMarker;
import app.billing.TransactionRepository;
import app.billing.RemoteValidator;
import app.billing.RequestCallbacks;
import app.billing.SignatureEncoder;
import billing.config.BaseConfig;

import okhttp3.OkHttpClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;

/**
 * Billing abstraction for BillingKit
 */
public class BillingModule {

    /**
     * Holds the caller's BaseConfig together with the product list; createBillingManager reads
     * application, sandbox, environment and products from it.
     */
    public final ProductCatalog config;
    /**
     * One HTTP client per module, passed to each RemoteValidator that createBillingManager builds.
     */
    public final OkHttpClient dispatcher;
    public final InternalGraph graph;
    /**
     * Cached result of getBillingManager; null until its first call.
     */
    public BillingCallbacks billingManager;

    /**
     * Initialize {@link BillingModule} with billing-kit configuration
     *
     * @param config the general config of billing-kit
     * @param products the global list of products available
     */
    public BillingModule(@NonNull BaseConfig config, @NonNull List<Product> products) {
        final OkHttpClient dispatcher = new OkHttpClient();
        Objects.requireNonNull(config, "Object can not be null");
        this.config = new ProductCatalog(config, products);
        this.dispatcher = dispatcher;

        final Application application = config.application;

        // Presence on the classpath alone decides the store: each lookup yields null when the
        // class is absent.
        final Class<?> gmsEntryPoint = findClassByName("com.ralvalor.sdk.billingkit.GmsBillingGraph");
        final Class<?> hmsEntryPoint = findClassByName("com.ralvalor.sdk.billingkit.HmsBillingGraph");

        final boolean withGms = gmsEntryPoint != null;
        final boolean withHms = hmsEntryPoint != null;
        final InternalGraph graph;

        if (withGms && withHms) {
            throw new IllegalStateException("Your application cannot depends on both GMS and HMS implementation of billing-kit");
        } else if (withGms) {
            graph = createGraph(gmsEntryPoint, application);
        } else if (withHms) {
            graph = createGraph(hmsEntryPoint, application);
        } else {
            throw new IllegalStateException("Your application should depends on GMS or HMS implementation of billing-kit");
        }

        this.graph = graph;
    }

    @Nullable
    private static Class<?> findClassByName(@NonNull String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @NonNull
    public static InternalGraph createGraph(@NonNull Class<?> entryPoint, @NonNull Context context) {
        try {
            Constructor<?> constructor = entryPoint.getConstructor(Context.class);
            Object object = constructor.newInstance(context);
            return (InternalGraph) object;
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a new client on every call, with no caching or locking; getBillingManager is the path
     * that keeps a single instance.
     */
    public final BillingCallbacks createBillingManager() {
        Application application = config.application;
        boolean debug = config.sandbox;

        ProductCatalog2 productConfiguration = new ProductCatalog2(config.products);
        PurchaseMarker verifiedTransactionParser = graph.getVerifiedTransactionParser();

        Objects.requireNonNull(application, "Object can not be null");
        // environment 2 selects the HMS storage
        SharedPreferences verifiedPurchasePref = application.getSharedPreferences(config.environment == 2 ?
                "billingkit_verified_purchased_product_hms" :
                "billingkit_verified_purchased_product", Context.MODE_PRIVATE);


        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // The prefix test is case-sensitive: manufacturer Foo with model Foo 7 gives FOO 7, model
        // Bar 3 gives FOO - BAR 3, and manufacturer foo with model Foo 7 gives FOO - FOO 7.
        final String deviceName = model.startsWith(manufacturer)
                ? model.toUpperCase()
                : (manufacturer + " - " + model).toUpperCase();

        // This one repository is passed to both RemoteValidator and BillingClient, so both work on
        // the same verified-purchase store.
        TransactionRepository purchaseStorage = new TransactionRepository(
                verifiedPurchasePref,
                deviceName,
                new SignatureEncoder(this),
                verifiedTransactionParser
        );

        RemoteValidator remoteValidator = new RemoteValidator(
                config,
                dispatcher,
                purchaseStorage,
                graph.getTransactionValidatorConverter()
        );

        SharedPreferences billingPref = application.getSharedPreferences("billingkit_product_details", Context.MODE_PRIVATE);
        ProductDetailsCache productDetailsCache = new ProductDetailsCache(billingPref, productConfiguration);

        SharedPreferences billingManagerPref = application.getSharedPreferences("billingkit_billingmanager", Context.MODE_PRIVATE);
        return new BillingClient(
                billingManagerPref,
                graph.getStoreBillingManager(),
                productConfiguration,
                remoteValidator,
                productDetailsCache,
                purchaseStorage,
                debug
        );
    }

    /* public api */

    @NonNull
    public BillingCallbacks getBillingManager() {
        // Locking on this means concurrent first calls build only one client, and every later call
        // returns the cached one.
        synchronized (this) {
            if (billingManager == null) {
                billingManager = createBillingManager();
            }
            return billingManager;
        }
    }

    /* internal */

    public interface InternalGraph {
        /**
         * Keep on each accessor stops code shrinking from removing or renaming methods whose
         * implementations are created by reflection.
         */
        @Keep
        @NonNull
        RequestCallbacks getStoreBillingManager();

        @Keep
        @NonNull
        BillingComponent getTransactionValidatorConverter();

        @Keep
        @NonNull
        PurchaseMarker getVerifiedTransactionParser();
    }

}
