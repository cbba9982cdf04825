/*
 * Provides the GMS variant of the billing graph, which BillingModule creates by class name through
 * the public Context constructor. The constructor builds a BillingController around a
 * BillingManager, a NoOpComponent converter and a PurchaseMarkerImpl parser. Each getter returns
 * the same instance made at construction.
 */
package com.ralvalor.sdk.billingkit;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.billing.BillingComponent;
import app.billing.BillingController;
import app.billing.BillingManager;
import app.billing.NoOpComponent;
import app.billing.PurchaseMarker;
import app.billing.PurchaseMarkerImpl;
import app.billing.RequestCallbacks;

import java.util.Objects;

/**
 * BillingModule refers to this class by its name string, hence the unused-warning suppression and
 * Keep against shrinking.
 */
@SuppressWarnings("unused")
@Keep
public class GmsBillingGraph implements BillingModule.InternalGraph {

    private final BillingController gmsBillingManager;
    private final NoOpComponent transactionValidatorConverter;
    private final PurchaseMarkerImpl verifiedTransactionParser;

    @Keep
    public GmsBillingGraph(@NonNull Context context) {
        Objects.requireNonNull(context, "Object can not be null");
        // Switching to the application context means the graph does not hold on to the narrower
        // context that was passed in.
        context = context.getApplicationContext();
        final BillingManager gmsClient = new BillingManager(context);
        gmsBillingManager = new BillingController(gmsClient);
        transactionValidatorConverter = new NoOpComponent();
        verifiedTransactionParser = new PurchaseMarkerImpl();
    }

    @Keep
    @NonNull
    @Override
    public RequestCallbacks getStoreBillingManager() {
        return gmsBillingManager;
    }

    @Keep
    @NonNull
    @Override
    public BillingComponent getTransactionValidatorConverter() {
        return transactionValidatorConverter;
    }

    @Keep
    @NonNull
    @Override
    public PurchaseMarker getVerifiedTransactionParser() {
        return verifiedTransactionParser;
    }

}
