/*
 * Builds the AdsKit configuration, starts AdsKit with it, and routes the SDK's ad events into
 * analytics. init turns the LoaderType and BannerStyle enums into interstitial and banner
 * placement maps and adds a fixed rewarded map. It bundles them with an AdsCallbackAdapter that
 * holds this manager into one AdsKitConfig. After AdsKit.init it registers six analytics listeners
 * that share the EventLogger from ServiceLocator. Init listeners are kept in a list without
 * duplicates, and isInitialized reports the initialized field.
 */
package ads;

import android.app.Application;

import com.ralvalor.sdk.adskit.AdsKit;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;

import org.jetbrains.annotations.NotNull;

import app.home.BannerStyle;
import app.ads.placement.LoaderType;
import app.ads.AdsKitConfig;
import ads.config.KeyValueConfig;
import ads.config.InterstitialConfig;
import ads.config.PlacementMapping;
import ads.banner.AttributeParser;
import ads.analytics.BannerEventLogger;
import ads.analytics.IlrdAnalyticsListener;
import ads.analytics.InterstitialEventLogger;
import ads.analytics.NativeAdAnalyticsListener;
import ads.analytics.RewardedVideoAnalyticsListener;
import ads.analytics.UserConsentAnalyticsListener;
import pelnovik.core.EventLogger;
import app.screen.setup.ServiceLocator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AdsManagerImpl implements AdsManager {

    /**
     * Init listeners in registration order; addListener keeps this list free of duplicates.
     */
    public final ArrayList<AdsManager.InitListener> listeners = new ArrayList<>();
    public boolean initialized;

    @Override
    public void removeListener(@NotNull AdsManager.InitListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    @Override
    public void addListener(@NotNull AdsManager.InitListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // The duplicate check uses equals, so a listener equal to one already held is ignored
        // rather than added twice.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    @Override
    public void init(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        // Create the config
        HashMap<String, String> interstitialPlacements = new HashMap<>();
        // Every LoaderType constant needs a case here. Any constant without one throws
        // NoWhenBranchMatchedException and aborts init before AdsKit starts. With only
        // TOONIFICATION_LOADER, the map ends with one entry keyed toonification_loader.
        for (LoaderType placement : LoaderType.values()) {
            placement.getValue();
            switch (placement) {
                case TOONIFICATION_LOADER:
                    interstitialPlacements.put("toonification_loader", "YOUR_INTERSTITIAL_AD_UNIT_ID");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        Precondition.checkNotNull(interstitialPlacements);
        InterstitialConfig interstitialConfig = new InterstitialConfig(10, interstitialPlacements);

        HashMap<String, String> bannerPlacements = new HashMap<>();
        // The same rule applies to BannerStyle: a constant without a case makes init throw, and
        // BANNER_DEFAULT yields the single banner_default entry.
        for (BannerStyle placement : BannerStyle.values()) {
            placement.getKey();
            switch (placement) {
                case BANNER_DEFAULT:
                    bannerPlacements.put("banner_default", "YOUR_BANNER_AD_UNIT_ID");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        Precondition.checkNotNull(bannerPlacements);
        KeyValueConfig bannerConfig = new KeyValueConfig(bannerPlacements);

        // The rewarded placements come from one fixed pair rather than an enum walk, so adding
        // enum constants cannot make this step throw.
        Map rewardedPlacements = AttributeParser.mapOf(new Pair<>("reward_default", "YOUR_REWARDED_AD_UNIT_ID"));
        Precondition.checkNotNull(rewardedPlacements);
        PlacementMapping rewardedVideoConfig = new PlacementMapping(10, rewardedPlacements);

        // The callback carries this manager in its public field, so the config handed to AdsKit
        // refers back to it.
        AdsCallbackAdapter callback = new AdsCallbackAdapter(this);
        Precondition.checkNotNull(callback);
        AdsKitConfig config = new AdsKitConfig(bannerConfig, interstitialConfig, null, rewardedVideoConfig, callback);

        // Init AdsKit
        AdsKit.init(application, config);

        // Listen to the ad events for analytics
        ServiceLocator serviceLocator = ServiceLocator.instance;
        // ServiceLocator.instance must be set before init is called. A null instance makes
        // checkNotNull throw NullPointerException, and by then AdsKit.init has already run.
        Intrinsics.checkNotNull(serviceLocator);
        EventLogger eventLogger = (EventLogger) serviceLocator.eventLogger.getValue();

        // Ensure we log non-null event logger
        Objects.requireNonNull(eventLogger, "Object can not be null");

        // All six listeners wrap the same EventLogger and are registered only after AdsKit.init
        // has returned.
        AdsKit.addInterstitialListener(new InterstitialEventLogger(eventLogger));
        AdsKit.addBannerListener(new BannerEventLogger(eventLogger));
        AdsKit.addNativeAdListener(new NativeAdAnalyticsListener(eventLogger));
        AdsKit.addRewardedVideoListener(new RewardedVideoAnalyticsListener(eventLogger));
        AdsKit.addUserConsentListener(new UserConsentAnalyticsListener(eventLogger));
        AdsKit.addILRDListener(new IlrdAnalyticsListener(eventLogger));
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
