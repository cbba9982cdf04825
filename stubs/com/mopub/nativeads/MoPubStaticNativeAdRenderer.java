// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// Renders the placeholder ad into the app's ad layout (title, text and call to action when bound).
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    View createAdView(Context context, ViewGroup parent) {
        if (viewBinder.layoutId != 0) {
            return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
        }
        return new TextView(context);
    }

    void renderAdView(View view) {
        setText(view, viewBinder.titleId, "Ad");
        setText(view, viewBinder.textId, "Sponsored");
        setText(view, viewBinder.callToActionId, "Open");
        if (view instanceof TextView && viewBinder.layoutId == 0) {
            ((TextView) view).setText("Ad");
        }
    }

    private static void setText(View view, int id, String text) {
        View target = id == 0 ? null : view.findViewById(id);
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }
}
