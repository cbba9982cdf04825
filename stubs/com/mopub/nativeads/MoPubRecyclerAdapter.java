// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// Decorates the app's RecyclerView adapter and puts placeholder ads between its rows (see NativeAdPlacer).
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_VIEW_TYPE = -56;

    private final Activity activity;
    private final RecyclerView.Adapter original;
    private final NativeAdPlacer placer;
    private MoPubStaticNativeAdRenderer renderer;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> original) {
        // No positioning and no source are passed, so this stub never shows ads here, unlike the
        // SDK, which then asks its server where to place them.
        this(activity, original, null, null);
    }

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> original,
                                MoPubNativeAdPositioning.MoPubClientPositioning positioning, NativeAdSourceFake source) {
        this.activity = activity;
        this.original = original;
        this.placer = new NativeAdPlacer(positioning, source);
        original.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Ignores both arguments and asks no server, unlike the SDK, which requests ads for the ad
     * unit; ads appear only when a positioning and a fake source were given.
     */
    public void loadAds(String adUnitId, RequestParameters requestParameters) {
        placer.load();
        notifyDataSetChanged();
    }

    public void clearAds() {
        placer.clear();
        notifyDataSetChanged();
    }

    public void destroy() {
        placer.clear();
    }

    private List<Integer> ads() {
        return placer.adPositions(original.getItemCount());
    }

    @Override
    public int getItemCount() {
        return original.getItemCount() + ads().size();
    }

    @Override
    public long getItemId(int position) {
        List<Integer> ads = ads();
        return ads.contains(position) ? -1 - position : original.getItemId(NativeAdPlacer.contentPosition(ads, position));
    }

    @Override
    public int getItemViewType(int position) {
        List<Integer> ads = ads();
        return ads.contains(position) ? AD_VIEW_TYPE : original.getItemViewType(NativeAdPlacer.contentPosition(ads, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            return new RecyclerView.ViewHolder(renderer != null ? renderer.createAdView(activity, parent) : new TextView(activity)) {
            };
        }
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<Integer> ads = ads();
        if (ads.contains(position)) {
            if (renderer != null) {
                renderer.renderAdView(holder.itemView);
            }
            return;
        }
        original.onBindViewHolder(holder, NativeAdPlacer.contentPosition(ads, position));
    }
}
