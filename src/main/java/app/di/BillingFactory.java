/*
 * Builds FullVersionStatusImpl from two sources: the billing manager exposed by ServiceLocator's
 * billingModule and the GiftStore held in AppComponents.giftStore.
 */
package app.di;

import com.ralvalor.sdk.billingkit.BillingModule;
import app.billing.BillingCallbacks;
import app.gifts.GiftStore;
import app.purchase.FullVersionStatusImpl;
import app.screen.setup.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillingFactory extends Lambda implements Function0 {
    public static final BillingFactory INSTANCE = new BillingFactory();

    @Override
    public Object invoke() {
        ServiceLocator servicesGraph = ServiceLocator.instance;
        Intrinsics.checkNotNull(servicesGraph);
        BillingCallbacks billingManager = ((BillingModule) servicesGraph.billingModule.getValue()).getBillingManager();
        // ServiceLocator.instance is checked before AppComponents.instance, so when both are unset
        // its failure surfaces first. A null billing manager throws before any gift store is read.
        Intrinsics.checkNotNullExpressionValue(billingManager, "MwmKitsGraph.getBillingModule().billingManager");
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        GiftStore giftStore = (GiftStore) appComponents.giftStore.getValue();
        return new FullVersionStatusImpl(billingManager, giftStore);
    }

    public BillingFactory() {
        super(0);
    }
}
