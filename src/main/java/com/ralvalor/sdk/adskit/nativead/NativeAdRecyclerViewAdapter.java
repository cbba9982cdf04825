package com.ralvalor.sdk.adskit.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.AnyThread;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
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

/**
 * Decorator class of an existing "original RecyclerViewAdapter" that integrates
 * native ads mechanism to this specific {@link RecyclerView.Adapter}
 *
 * This class is responsible for generating the requests of ads mechanism and
 * inserting available ads in the decorated adapter.
 *
 * Use the {@link NativeAdRecyclerViewAdapter.Builder} to build a new
 * instance of this adapter.
 */
public class NativeAdRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Decorates the MoPub adapter rather than the caller's adapter. Every position, count, id and
   * view type below belongs to the combined list of content rows plus ad rows.
   */
  @NonNull
  private final ConsentManager consentManager;
  @NonNull
  private final MoPubRecyclerAdapter mopubAdapter;
  @NonNull
  private final RecyclerView.AdapterDataObserver mopubAdapterDataObserver;
  @NonNull
  private final RequestParameters.Builder requestParametersBuilder;
  @NonNull
  private final NativeAdsManager nativeAdsManager;

  /**
   * Re-broadcasts every change the MoPub adapter reports as a change of this adapter. Without it,
   * the RecyclerView would not see ads being inserted or removed.
   */
  @NonNull
  private RecyclerView.AdapterDataObserver createMopubAdapterDataObserver() {
    return new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(positionStart, itemCount, payload);
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Moves are forwarded as a full refresh
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
      }
    };
  }

  /**
   * Calls the base class directly so the constructor can set the flag without the override. The
   * override needs the observer field, which is still unassigned at that point.
   */
  private void setHasStableIdsInternal(boolean hasStableIds) {
    super.setHasStableIds(hasStableIds);
  }

  public void clearAds() {
    mopubAdapter.clearAds();
  }

  public void destroy() {
    mopubAdapter.destroy();
  }

  /**
   * Includes ad rows, so this is usually larger than the original adapter's count.
   */
  @Override
  public int getItemCount() {
    return mopubAdapter.getItemCount();
  }

  @Override
  public long getItemId(int position) {
    return mopubAdapter.getItemId(position);
  }

  @Override
  public int getItemViewType(int position) {
    return mopubAdapter.getItemViewType(position);
  }

  /**
   * Makes a request to the Ads Mechanism (MoPub)
   * to fetch native ads.
   *
   * @param androidPlacement android placement id
   */
  public void loadAds(String androidPlacement) {
    // The caller's placement is mapped to a mediation placement. The mediation placement is the
    // one actually sent to MoPub below.
    String mediationPlacement = nativeAdsManager.getMediationPlacement(androidPlacement);
    // Consent is read on every call, so a consent change applies from the next request. The value
    // is passed on as the personalized-ads consent.
    boolean isPersonalizedAdUserConsent = consentManager.getStatus();

    // Configure the extra parameters of the MoPub's native ad request
    HashMap<String, Object> localExtras = new HashMap<>();
    LocalExtras.addLocalExtras(
        localExtras,
        "mopub",
        mediationPlacement,
        androidPlacement,
        AdFormat.NATIVE,
        isPersonalizedAdUserConsent
    );
    // True only if setMainImageId was called on the Builder, because that setter is what adds
    // MAIN_IMAGE to the desired assets.
    LocalExtras.addNativeAdMainImageStatus(
        localExtras,
        requestParametersBuilder.hasMainImageAsset()
    );
    // The same RequestParameters.Builder is reused across calls. A fresh map is built each time,
    // so extras do not carry over from an earlier placement.
    requestParametersBuilder.localExtras(localExtras);

    mopubAdapter.loadAds(mediationPlacement, requestParametersBuilder.build());
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    // Each lifecycle callback runs the base class first, then forwards to the MoPub adapter, which
    // tracks the RecyclerView and views itself.
    super.onAttachedToRecyclerView(recyclerView);
    mopubAdapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    mopubAdapter.onBindViewHolder(holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Ad view types are created by the MoPub adapter. Content view types are delegated by it to
    // the original adapter.
    return mopubAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    mopubAdapter.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
    // The base result is ignored; only the MoPub adapter's answer is returned.
    super.onFailedToRecycleView(holder);
    return mopubAdapter.onFailedToRecycleView(holder);
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    mopubAdapter.onViewAttachedToWindow(holder);
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    mopubAdapter.onViewDetachedFromWindow(holder);
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    mopubAdapter.onViewRecycled(holder);
  }

  /**
   * RecyclerView.Adapter refuses to change stable ids while observers are registered. Our own
   * observer is therefore removed around the call and then re-attached. This adapter's own flag is
   * still subject to the same rule for its observers.
   */
  @Override
  public void setHasStableIds(boolean hasStableIds) {
    setHasStableIdsInternal(hasStableIds);
    mopubAdapter.unregisterAdapterDataObserver(mopubAdapterDataObserver);
    mopubAdapter.setHasStableIds(hasStableIds);
    mopubAdapter.registerAdapterDataObserver(mopubAdapterDataObserver);
  }

  ///////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////

  private NativeAdRecyclerViewAdapter(
      @NonNull MoPubRecyclerAdapter mopubAdapter,
      @NonNull RequestParameters.Builder requestParametersBuilder,
      @NonNull NativeAdsManager nativeAdsManager,
      @NonNull ConsentManager consentManager
  ) {
    // Null arguments fail at construction instead of on the first bind or load.
    Precondition.checkNotNull(mopubAdapter);
    Precondition.checkNotNull(requestParametersBuilder);
    Precondition.checkNotNull(nativeAdsManager);
    Precondition.checkNotNull(consentManager);

    this.mopubAdapter = mopubAdapter;
    this.requestParametersBuilder = requestParametersBuilder;
    // Mirrors the wrapped adapter's stable-id setting so ids from getItemId are treated
    // consistently.
    setHasStableIdsInternal(mopubAdapter.hasStableIds());
    // The observer must exist before registration. It is registered only once here;
    // setHasStableIds re-registers the same instance.
    mopubAdapterDataObserver = createMopubAdapterDataObserver();
    mopubAdapter.registerAdapterDataObserver(mopubAdapterDataObserver);

    this.nativeAdsManager = nativeAdsManager;
    this.consentManager = consentManager;
  }

  ///////////////////////////////////////////////////////////////////
  // BUILDER
  ///////////////////////////////////////////////////////////////////

  /**
   * Builder for {@link NativeAdRecyclerViewAdapter} instances.
   *
   * <p>The provided {@link ViewBinder} will be used to populate views on the Activity/Fragment
   * containing the view inflated from the provided layout. Through the ViewBinder (and specifically
   * its {@link ViewBinder.Builder}), you can specify the id of the different views you can then
   * display in your ad.
   * This builder has methods to let you specify several view ids :
   * <ul>
   *   <li>textId: the id used for the ad's text view</li>
   *   <li>mainImageId: the id used for the ad's main image view</li>
   *   <li>iconImageId: the id of the ad's icon image view</li>
   *   <li>callToActionId: the id of the ad's call to action view</li>
   *   <li>titleId: the id used for the ad's title view</li>
   *   <li>privacyInformationIconImageId: the id used for the ad's
   *   privacy information icon image view</li>
   * </ul>
   */
  public static class Builder {

    @NonNull
    private final EnumSet<RequestParameters.NativeAdAsset> nativeAdAssets;
    @NonNull
    private final Activity activity;
    @NonNull
    private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> originalAdapter;
    @NonNull
    private final ViewBinder.Builder viewBinderBuilder;

    /**
     * Defaults to false, giving real ads unless setFakeAds(true) is called before build.
     */
    private boolean fakeAdsActivated;

    /**
     * Constructor to instantiate an `Builder`.
     *
     * @param activity        the {@link android.app.Activity}
     * @param originalAdapter the {@link RecyclerView.Adapter} to decorate
     * @param layoutId        the layout resource id passed to the {@link ViewBinder.Builder}
     */
    @MainThread
    public Builder(
        @NonNull final Activity activity,
        @NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> originalAdapter,
        @LayoutRes int layoutId
    ) {
      Precondition.checkNotNull(activity);
      Precondition.checkNotNull(originalAdapter);
      this.activity = activity;
      this.originalAdapter = originalAdapter;
      this.viewBinderBuilder = new ViewBinder.Builder(layoutId);
      // Starts empty. Each view-id setter adds its asset, so with no setter called the request
      // asks for no specific assets.
      this.nativeAdAssets = EnumSet.noneOf(RequestParameters.NativeAdAsset.class);
    }

    /**
     * Create and return the {@link NativeAdRecyclerViewAdapter} instance. Here we build and register
     * the {@link MoPubRecyclerAdapter} with the original adapter and this builder's layout id.
     * Then we wrap that adapter into a {@link NativeAdRecyclerViewAdapter} instance.
     *
     * @return NativeAdRecyclerViewAdapter
     */
    @AnyThread
    @NonNull
    public NativeAdRecyclerViewAdapter build() {
      // Build ViewBinder with builder pattern
      ViewBinder viewBinder = viewBinderBuilder.build();
      // Instantiate renderers
      MoPubStaticNativeAdRenderer staticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

      // Instantiate ads mechanism SDK
      MoPubRecyclerAdapter moPubRecyclerAdapter;
      NativeAdsManager nativeAdsManager;
      ConsentManager consentManager;
      // Fake mode swaps the ad source and both managers. No mediation lookup or consent read
      // happens for these ads.
      if (fakeAdsActivated) {
        // Configure position for MoPub fake native ads
        MoPubNativeAdPositioning.MoPubClientPositioning positioning =
            new MoPubNativeAdPositioning.MoPubClientPositioning();
        // Ads sit at positions 4 and 8, then repeat every 6 rows after the last fixed one: 4, 8,
        // 14, 20, 26 and so on.
        positioning.addFixedPosition(4);
        positioning.addFixedPosition(8);
        positioning.enableRepeatingPositions(6);
        // Instantiate the fake MoPub adapter instead of the real one
        NativeAdSourceFake fake = new NativeAdSourceFake();
        moPubRecyclerAdapter = new MoPubRecyclerAdapter(activity, originalAdapter, positioning, fake);
        // The no-op managers stand in for the real mediation lookup and consent status in fake
        // mode.
        nativeAdsManager = new NativeAdsManagerNoOp();
        consentManager = new ConsentManagerNoOp();
      } else {
        // The two-argument constructor leaves ad positioning to MoPub instead of the fixed layout
        // used in fake mode.
        moPubRecyclerAdapter = new MoPubRecyclerAdapter(activity, originalAdapter);
        // Register the optional Facebook renderer extension when it is bundled
        Precondition.checkNotNull(viewBinder);
        // The extension is looked up by name, so this module builds and runs without it on the
        // classpath. The method is invoked with a null target, so it must be static.
        try {
          Class.forName("com.ralvalor.sdk.adskit.fan.FacebookAdRendererExtension")
              .getMethod("registerAdRenderer", ViewBinder.class, MoPubRecyclerAdapter.class)
              .invoke(null, viewBinder, moPubRecyclerAdapter);
        } catch (ClassNotFoundException e) {
          // Extension not bundled, nothing to register
        } catch (NoSuchMethodException e) {
          // A found class with a wrong signature, or a failing call, is only logged; build still
          // returns an adapter without that renderer.
          Log.e("FacebookAdRendererExtension",
              "FacebookAdRendererExtension found, but missing registerAdRenderer method.", e);
        } catch (IllegalAccessException | InvocationTargetException e) {
          Log.e("FacebookAdRendererExtension",
              "FacebookAdRendererExtension found, but error occurred during init call.", e);
        }
        // Register the optional Google Play Services renderer extension when it is bundled
        Precondition.checkNotNull(viewBinder);
        // Same optional lookup as above, for the Google Play Services extension; a missing class
        // is skipped silently.
        try {
          Class.forName("com.ralvalor.sdk.adskit.admob.GooglePlayServicesAdRendererExtension")
              .getMethod("registerAdRenderer", ViewBinder.class, MoPubRecyclerAdapter.class)
              .invoke(null, viewBinder, moPubRecyclerAdapter);
        } catch (ClassNotFoundException e) {
          // Extension not bundled, nothing to register
        } catch (NoSuchMethodException e) {
          Log.e("GooglePlayServicesAdRendererExtension",
              "GooglePlayServicesAdRendererExtension found, but missing registerAdRenderer method.", e);
        } catch (IllegalAccessException | InvocationTargetException e) {
          Log.e("GooglePlayServicesAdRendererExtension",
              "GooglePlayServicesAdRendererExtension found, but error occurred during init call.", e);
        }
        // Only the real path takes the shared managers from their modules.
        nativeAdsManager = NativeAdsModule.provideNativeAdsManager();
        consentManager = ConsentModule.provideConsentManager();
      }
      // Place renderers into MoPub adapter
      moPubRecyclerAdapter.registerAdRenderer(staticNativeAdRenderer);
      // Instantiate request parameters builder
      RequestParameters.Builder requestParametersBuilder = new RequestParameters.Builder()
          .desiredAssets(nativeAdAssets);
      // Each build call creates a new MoPub adapter around the same original adapter, so two built
      // instances would both observe it.
      return new NativeAdRecyclerViewAdapter(moPubRecyclerAdapter, requestParametersBuilder, nativeAdsManager, consentManager);
    }

    /**
     * An id for a view in your native ad layout to display the ad's call to action text
     *
     * @param callToActionId id for call to action in the ad view
     * @return the updated {@link NativeAdRecyclerViewAdapter.Builder} instance
     */
    @NonNull
    public Builder setCallToActionId(@IdRes int callToActionId) {
      // Every view-id setter also adds its asset to the request, so the ad asks only for the
      // fields the layout can show.
      nativeAdAssets.add(RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
      viewBinderBuilder.callToActionId(callToActionId);
      return this;
    }

    /**
     * Set fake ads activation.
     *
     * @param fakeAdsActivated true if the Ads Mechanism loads a fake (test) ad
     * @return the updated {@link NativeAdRecyclerViewAdapter.Builder} instance
     */
    @NonNull
    public Builder setFakeAds(boolean fakeAdsActivated) {
      // Read only in build, so it must be set before that call.
      this.fakeAdsActivated = fakeAdsActivated;
      return this;
    }

    /**
     * An id for a view in your native ad layout to display the ad's icon
     *
     * @param iconImageId id for the icon image in the ad view
     * @return the updated {@link NativeAdRecyclerViewAdapter.Builder} instance
     */
    @NonNull
    public Builder setIconImageId(@IdRes int iconImageId) {
      nativeAdAssets.add(RequestParameters.NativeAdAsset.ICON_IMAGE);
      viewBinderBuilder.iconImageId(iconImageId);
      return this;
    }

    /**
     * An id for a view in your native ad layout to display the ad's main image.
     *
     * @param mainImageId id for the main image in the ad view
     * @return the updated {@link NativeAdRecyclerViewAdapter.Builder} instance
     */
    @NonNull
    public Builder setMainImageId(@IdRes int mainImageId) {
      // Adding MAIN_IMAGE here is what makes loadAds report a main image status of true.
      nativeAdAssets.add(RequestParameters.NativeAdAsset.MAIN_IMAGE);
      viewBinderBuilder.mainImageId(mainImageId);
      return this;
    }

    /**
     * An id for a view in your native ad layout to display the ad's privacy information icon
     * container.
     *
     * @param privacyInformationIconImageId id for the privacy information icon image in the ad
     *                                      view
     * @return the updated {@link com.ralvalor.sdk.adskit.nativead.NativeAdRecyclerViewAdapter.Builder}
     * instance
     */
    @NonNull
    public Builder setPrivacyInformationIconImageId(@IdRes int privacyInformationIconImageId) {
      // Only binds the view; unlike the other setters, no asset is added to the request.
      viewBinderBuilder.privacyInformationIconImageId(privacyInformationIconImageId);
      return this;
    }

    /**
     * An id for a view in your native ad layout to display the ad's body text
     *
     * @param textId id for the ad view's body text
     * @return the updated {@link NativeAdRecyclerViewAdapter.Builder} instance
     */
    @NonNull
    public Builder setTextId(@IdRes int textId) {
      nativeAdAssets.add(RequestParameters.NativeAdAsset.TEXT);
      viewBinderBuilder.textId(textId);
      return this;
    }

    /**
     * An id for a view in your native ad layout to display the ad's title
     *
     * @param titleId id for the ad view's title
     * @return the updated {@link NativeAdRecyclerViewAdapter.Builder} instance
     */
    @NonNull
    public Builder setTitleId(@IdRes int titleId) {
      nativeAdAssets.add(RequestParameters.NativeAdAsset.TITLE);
      viewBinderBuilder.titleId(titleId);
      return this;
    }
  }
}
