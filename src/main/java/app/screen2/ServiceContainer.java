/*
 * Holds the screen services and looks up custom screen variants by campaign id. The constructor
 * wraps itself in a LookupAdapter, which it exposes both as the fixed lookup and as the
 * replaceable activeLookup. findVariant reads the custom-screen map from the manifest wrapper on
 * each call and returns null when there is no map or no entry.
 */
package app.screen2;

import app.sollevik.view.ScreenSource;
import id.UniqueIds;
import inapp.InAppResolver;
import app.patch.manifest.layout.ManifestWrapper;

import java.util.Map;
import java.util.Objects;

public class ServiceContainer implements ServiceScope
{
    /**
     * Empty marker type; NoopHook implements it.
     */
    public interface Hook
    {

    }

    // Components
    public final UniqueIds settings;
    public final InAppResolver network;
    public final ManifestWrapper appConfig;
    public final ScreenTextLookup lookup;
    public final Hook hook;
    /**
     * Starts as the same adapter as lookup; because it is public and non-final, it can be replaced
     * while lookup keeps the original.
     */
    public ScreenTextLookup activeLookup;

    public ServiceContainer(UniqueIds      settings,
                            InAppResolver  network,
                            ManifestWrapper    appConfig,
                            Hook                 hook)
    {
        Objects.requireNonNull(settings, "Object can not be null");
        Objects.requireNonNull(network, "Object can not be null");
        Objects.requireNonNull(appConfig, "Object can not be null");
        // this escapes before network is assigned below; the adapter reads network only when
        // resolve is called, so it must not be used during construction.
        this.lookup = new LookupAdapter(this);
        this.activeLookup = this.lookup;

        // Initializes instance properties
        this.settings = settings;
        this.network = network;
        this.appConfig = appConfig;
        // hook is not null-checked, unlike the three dependencies above.
        this.hook = hook;
    }

    public ScreenSource findVariant(String campaignId)
    {
        Map<String, ScreenSource> customScreens = appConfig.getManifest().getCustomScreens();

        // Cancels if not custom screen provided
        if (customScreens == null)
        {
            return null;
        }

        // Cancels if campaign id not found in local map
        if (!customScreens.containsKey(campaignId))
        {
            // A campaign id that is present but mapped to null also yields null from the get
            // below, so callers cannot tell the two cases apart.
            return null;
        }

        return customScreens.get(campaignId);
    }
}
