package com.ralvalor.sdk.adskit.nativead;

import android.app.Activity;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.mopub.nativeads.MoPubAdAdapter;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAdSourceFake;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManager;
import com.ralvalor.sdk.adskit.internal.consent.ConsentManagerNoOp;
import com.ralvalor.sdk.adskit.internal.consent.ConsentModule;
import com.ralvalor.sdk.adskit.internal.nativead.NativeAdsManager;
import com.ralvalor.sdk.adskit.internal.nativead.NativeAdsManagerNoOp;
import com.ralvalor.sdk.adskit.internal.nativead.NativeAdsModule;
import com.ralvalor.sdk.adskit.internal.precondition.Precondition;
import com.ralvalor.sdk.adskit.internal.utils.LocalExtras;

import ads.format.AdFormat;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * ListAdapter that inserts and manage AdMob or MoPub ads inside of a ListView.
 * <p>
 * Creating a NativeAdListViewAdapter is done using a NativeAdListViewAdapter
 * {@link NativeAdListViewAdapter.Builder}.
 * </p>
 */
public class NativeAdListViewAdapter extends BaseAdapter {

    //region Internal

    private final NativeAdsManager nativeAdsManager;
    private final ConsentManager consentManager;
    private final MoPubAdAdapter mopubAdapter;
    private final RequestParameters.Builder requestParametersBuilder;

    /**
     * Private: instances come only from Builder.build(), which supplies either module-provided or
     * no-op managers. All four collaborators must be non-null.
     */
    private NativeAdListViewAdapter(
            final MoPubAdAdapter mopubAdapter,
            final RequestParameters.Builder requestParametersBuilder,
            final NativeAdsManager nativeAdsManager,
            final ConsentManager consentManager) {
        Precondition.checkNotNull(mopubAdapter);
        Precondition.checkNotNull(requestParametersBuilder);
        Precondition.checkNotNull(nativeAdsManager);
        Precondition.checkNotNull(consentManager);

        this.mopubAdapter = mopubAdapter;
        this.requestParametersBuilder = requestParametersBuilder;
        this.nativeAdsManager = nativeAdsManager;
        this.consentManager = consentManager;

        // The ListView observes this wrapper, not mopubAdapter. Forwarding change and invalidate
        // callbacks is what makes inserted or cleared ads appear; without it the list keeps stale
        // counts and views.
        mopubAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    //endregion

    //region ListAdapter

    @Override
    public boolean areAllItemsEnabled() {
        // Every ListAdapter call delegates to mopubAdapter. Positions and counts therefore cover
        // the merged list of original items plus ads, not originalAdapter's own positions.
        return mopubAdapter.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return mopubAdapter.getCount();
    }

    @Override
    public Object getItem(final int i) {
        return mopubAdapter.getItem(i);
    }

    @Override
    public long getItemId(final int i) {
        return mopubAdapter.getItemId(i);
    }

    @Override
    public int getItemViewType(final int position) {
        return mopubAdapter.getItemViewType(position);
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        return mopubAdapter.getView(i, view, viewGroup);
    }

    @Override
    public int getViewTypeCount() {
        return mopubAdapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return mopubAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return mopubAdapter.isEmpty();
    }

    @Override
    public boolean isEnabled(final int i) {
        return mopubAdapter.isEnabled(i);
    }

    //endregion

    //region Public API

    /**
     * Destroy the adapter and all its ads. This method needs to be called when the adapter are not
     * used anymore in order destroy all the internal ad components.
     */
    public void destroy() {
        mopubAdapter.destroy();
    }

    /**
     * Clear all the ads in the adapter.
     */
    public void clearAds() {
        mopubAdapter.clearAds();
    }

    /**
     * Load ads using the provided meta placement id.
     *
     * @param metaPlacement the Meta placement id which internally is used to get the mediation
     *                      placement id used to retrieve the ad from the ad mediation layer (MoPub
     *                      or AdMob).
     */
    public void loadAds(final String metaPlacement) {
        // The meta placement is resolved on every call, and the same mediation placement goes into
        // the extras and into the request.
        final String mediationPlacement = nativeAdsManager.getMediationPlacement(metaPlacement);
        // Consent is read per load, so a consent change applies from the next loadAds call on.
        final boolean userConsent = consentManager.getStatus();

        // A new map per call. Setting it on the shared builder means extras from an earlier load
        // are not reused.
        final Map<String, Object> localExtras = new HashMap<>();
        LocalExtras.addLocalExtras(localExtras, "mopub", mediationPlacement, metaPlacement, AdFormat.NATIVE, userConsent);
        LocalExtras.addNativeAdMainImageStatus(localExtras, requestParametersBuilder.hasMainImageAsset());
        requestParametersBuilder.localExtras(localExtras);

        // build() runs after the extras are set, so this request carries them.
        mopubAdapter.loadAds(mediationPlacement, requestParametersBuilder.build());
    }

    //endregion

    /**
     * Builder responsible for helping the creation of NativeAdListViewAdapter.
     * <p>
     * This Builder allows an easy setting of different ids needed for the internal logic.
     * Every setter method return a Builder in order to simplify the creation.
     * <p><code>
     * <p>
     * NativeAdListViewAdapter nativeAdListViewAdapter = new NativeAdListViewAdapter.Builder(myActivity, myListAdapter, R.layout.view_ad_listview)
     * .setMainImageId(R.id.ad_main_image)
     * .setIconImageId(R.id.ad_app_icon)
     * .setTitleId(R.id.ad_headline)
     * .setTextId(R.id.ad_body)
     * .setCallToActionId(R.id.ad_call_to_action)
     * .build()
     * </code>
     */
    public static class Builder {

        //region Fields
        private final Activity activity;
        private final ViewBinder.Builder viewBinderBuilder;
        /**
         * The adapter being wrapped. Ads are inserted around its items; its own positions are not
         * the merged ones.
         */
        private final ListAdapter originalAdapter;
        private final EnumSet<RequestParameters.NativeAdAsset> nativeAdAssets;
        /**
         * Defaults to false. It is read only in build(), so changing it afterwards does not affect
         * adapters already built.
         */
        private boolean fakeAdsActivated;

        //endregion

        //region Constructor

        /**
         * Creates a Builder for the given activity, original adapter and ad layout.
         */
        public Builder(
                final Activity activity,
                final ListAdapter originalAdapter,
                final int layoutResId) {
            Precondition.checkNotNull(activity);
            Precondition.checkNotNull(originalAdapter);

            this.activity = activity;
            this.originalAdapter = originalAdapter;
            // layoutResId is handed to ViewBinder unchanged and is not validated here.
            viewBinderBuilder = new ViewBinder.Builder(layoutResId);
            // Starts with no desired assets. Each view setter except the privacy icon adds one.
            nativeAdAssets = EnumSet.noneOf(RequestParameters.NativeAdAsset.class);
        }

        //endregion

        //region Public API

        public NativeAdListViewAdapter build() {
            // One ViewBinder is shared by the static renderer and by any extension renderers, so
            // all of them bind the same layout and view ids.
            final ViewBinder viewBinder = viewBinderBuilder.build();
            final MoPubStaticNativeAdRenderer mopubNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

            final MoPubAdAdapter mopubAdapter;
            final NativeAdsManager nativeAdsManager;
            final ConsentManager consentManager;

            // Fake mode: ads come from NativeAdSourceFake at client-side positions. The managers
            // are no-op ones, and no extension renderers are looked up.
            if (fakeAdsActivated) {
                final MoPubNativeAdPositioning.MoPubClientPositioning moPubClientPositioning = new MoPubNativeAdPositioning.MoPubClientPositioning();
                // Positions count rows of the merged list. There are fixed ads at 4 and 8, then
                // one every 6 rows after the last fixed one: 14, 20, 26 and so on.
                moPubClientPositioning.addFixedPosition(4);
                moPubClientPositioning.addFixedPosition(8);
                moPubClientPositioning.enableRepeatingPositions(6);
                mopubAdapter = new MoPubAdAdapter(
                        activity,
                        originalAdapter,
                        moPubClientPositioning,
                        new NativeAdSourceFake());
                nativeAdsManager = new NativeAdsManagerNoOp();
                consentManager = new ConsentManagerNoOp();
            } else {
                // Creating mopubAdapter
                mopubAdapter = new MoPubAdAdapter(activity, originalAdapter);

                // Init of the classes capable of handling FAN and GooglePlayServices ads.
                Precondition.checkNotNull(viewBinder);
                // The optional modules are found by class name, so this library needs no
                // compile-time dependency on them. registerAdRenderer must be static because
                // invoke gets a null receiver. A missing class is ignored silently; other
                // reflective failures are logged, and build continues without that renderer.
                try {
                    Class.forName("com.ralvalor.sdk.adskit.fan.FacebookAdRendererExtension")
                            .getMethod("registerAdRenderer", ViewBinder.class, MoPubAdAdapter.class)
                            .invoke(null, viewBinder, mopubAdapter);
                } catch (final ClassNotFoundException exception) {
                    // AdskitFan is not being used, no need to log anything.
                } catch (final NoSuchMethodException exception) {
                    Log.e("FacebookAdRendererExtension", "FacebookAdRendererExtension found, but missing registerAdRenderer method.", exception);
                } catch (final IllegalAccessException | InvocationTargetException exception) {
                    Log.e("FacebookAdRendererExtension", "FacebookAdRendererExtension found, but error occurred during init call.", exception);
                }
                Precondition.checkNotNull(viewBinder);
                // The same lookup for the AdMob extension. It runs whether or not the Facebook one
                // succeeded.
                try {
                    Class.forName("com.ralvalor.sdk.adskit.admob.GooglePlayServicesAdRendererExtension")
                            .getMethod("registerAdRenderer", ViewBinder.class, MoPubAdAdapter.class)
                            .invoke(null, viewBinder, mopubAdapter);
                } catch (final ClassNotFoundException exception) {
                    // AdskitAdMob is not being used, no need to log anything.
                } catch (final NoSuchMethodException exception) {
                    Log.e("GooglePlayServicesAdRendererExtension", "GooglePlayServicesAdRendererExtension found, but missing registerAdRenderer method.", exception);
                } catch (final IllegalAccessException | InvocationTargetException exception) {
                    Log.e("GooglePlayServicesAdRendererExtension", "GooglePlayServicesAdRendererExtension found, but error occurred during init call.", exception);
                }
                // Only this branch asks the modules for managers.
                nativeAdsManager = NativeAdsModule.provideNativeAdsManager();
                consentManager = ConsentModule.provideConsentManager();
            }
            // The static renderer is registered in both modes, after any extension renderers.
            mopubAdapter.registerAdRenderer(mopubNativeAdRenderer);

            // Desired assets reflect only the view setters called before build().
            final RequestParameters.Builder requestParametersBuilder = new RequestParameters.Builder()
                    .desiredAssets(nativeAdAssets);

            return new NativeAdListViewAdapter(
                    mopubAdapter,
                    requestParametersBuilder,
                    nativeAdsManager,
                    consentManager);
        }

        /**
         * Set the call to action text view identifier (provided in the xml layout file).
         *
         * @param callToActionId Id of the TextView used to render Call To Action texts (Download,
         *                       Get Now, etc.). Can be used by third-party to register the View.
         *                       Optional.
         * @return The current Builder.
         */
        public Builder setCallToActionId(final int callToActionId) {
            // Each view setter pairs a view id with its requested asset. Calling a setter twice
            // keeps one asset in the set and replaces the id.
            nativeAdAssets.add(RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
            viewBinderBuilder.callToActionId(callToActionId);
            return this;
        }

        /**
         * @param fakeAdsActivated true will return a NativeAdListViewAdapter that fill a ListView
         *                         with empty MoPub Native Ads fake. The fake ads will be
         *                         automatically inserted in the provided ListView.
         * @return The current Builder.
         */
        public Builder setFakeAds(final boolean fakeAdsActivated) {
            this.fakeAdsActivated = fakeAdsActivated;
            return this;
        }

        /**
         * Set the icon image view identifier (provided in the xml layout file).
         *
         * @param iconImageId Id of the ImageView used to render Application Icon. Can be used by
         *                    third-party to register the View. Optional.
         * @return The current Builder.
         */
        public Builder setIconImageId(final int iconImageId) {
            nativeAdAssets.add(RequestParameters.NativeAdAsset.ICON_IMAGE);
            viewBinderBuilder.iconImageId(iconImageId);
            return this;
        }

        /**
         * Set the main image view identifier (provided in the xml layout file).
         *
         * @param mainImageId Id of the ImageView used to render Main Application image. Can be used
         *                    by third-party to register the View. Optional.
         * @return The current Builder.
         */
        public Builder setMainImageId(final int mainImageId) {
            nativeAdAssets.add(RequestParameters.NativeAdAsset.MAIN_IMAGE);
            viewBinderBuilder.mainImageId(mainImageId);
            return this;
        }

        /**
         * Set the privacy information icon image view identifier (provided in the xml layout file).
         *
         * @param privacyInformationIconImageId Id of the ImageView used to render Privacy
         *                                      information icon. Can be used by third-party to
         *                                      register the View. Optional.
         * @return The current Builder.
         */
        public Builder setPrivacyInformationIconImageId(final int privacyInformationIconImageId) {
            // Unlike the other view setters, this one adds no desired asset.
            viewBinderBuilder.privacyInformationIconImageId(privacyInformationIconImageId);
            return this;
        }

        /**
         * Set the text view identifier (provided in the xml layout file).
         *
         * @param textId Id of the TextView used to render Body text. Can be used by third-party to
         *               register the View. Optional.
         * @return The current Builder.
         */
        public Builder setTextId(final int textId) {
            nativeAdAssets.add(RequestParameters.NativeAdAsset.TEXT);
            viewBinderBuilder.textId(textId);
            return this;
        }

        /**
         * Set the title view identifier (provided in the xml layout file).
         *
         * @param titleId Id of the TextView used to render ad title. Can be used by third-party to
         *                register the View. Optional.
         * @return The current Builder.
         */
        public Builder setTitleId(final int titleId) {
            nativeAdAssets.add(RequestParameters.NativeAdAsset.TITLE);
            viewBinderBuilder.titleId(titleId);
            return this;
        }

        //endregion
    }
}
