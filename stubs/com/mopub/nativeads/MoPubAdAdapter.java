// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// Decorates the app's ListView adapter and puts placeholder ads between its rows (see NativeAdPlacer).
package com.mopub.nativeads;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.List;

public class MoPubAdAdapter extends BaseAdapter {
    private final Activity activity;
    private final ListAdapter original;
    private final NativeAdPlacer placer;
    private MoPubStaticNativeAdRenderer renderer;

    public MoPubAdAdapter(Activity activity, ListAdapter original) {
        // No positioning and no source are passed, so this stub never shows ads here, unlike the
        // SDK, which then asks its server where to place them.
        this(activity, original, null, null);
    }

    public MoPubAdAdapter(Activity activity, ListAdapter original,
                          MoPubNativeAdPositioning.MoPubClientPositioning positioning, NativeAdSourceFake source) {
        this.activity = activity;
        this.original = original;
        this.placer = new NativeAdPlacer(positioning, source);
        original.registerDataSetObserver(new DataSetObserver() {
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
        return placer.adPositions(original.getCount());
    }

    @Override
    public int getCount() {
        return original.getCount() + ads().size();
    }

    @Override
    public Object getItem(int position) {
        List<Integer> ads = ads();
        return ads.contains(position) ? null : original.getItem(NativeAdPlacer.contentPosition(ads, position));
    }

    @Override
    public long getItemId(int position) {
        List<Integer> ads = ads();
        return ads.contains(position) ? -1 - position : original.getItemId(NativeAdPlacer.contentPosition(ads, position));
    }

    @Override
    public int getItemViewType(int position) {
        List<Integer> ads = ads();
        return ads.contains(position) ? original.getViewTypeCount() : original.getItemViewType(NativeAdPlacer.contentPosition(ads, position));
    }

    @Override
    public int getViewTypeCount() {
        return original.getViewTypeCount() + 1;
    }

    @Override
    public boolean hasStableIds() {
        return original.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return original.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        List<Integer> ads = ads();
        return ads.contains(position) || original.isEnabled(NativeAdPlacer.contentPosition(ads, position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<Integer> ads = ads();
        if (ads.contains(position)) {
            View view = convertView;
            if (view == null && renderer != null) {
                view = renderer.createAdView(activity, parent);
            }
            if (view == null) {
                view = new android.widget.TextView(activity);
            }
            if (renderer != null) {
                renderer.renderAdView(view);
            }
            return view;
        }
        return original.getView(NativeAdPlacer.contentPosition(ads, position), convertView, parent);
    }
}
