// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// A banner slot: once the SDK is initialised and an ad unit is set, loadAd shows a plain placeholder ad
// and reports its impression.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.common.MoPub;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

import java.util.HashMap;
import java.util.Map;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private Map<String, Object> localExtras = new HashMap<>();
    private TextView adView;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Map<String, Object> getLocalExtras() {
        return new HashMap<>(localExtras);
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras == null ? new HashMap<>() : new HashMap<>(localExtras);
    }

    public void loadAd() {
        if (!MoPub.isSdkInitialized() || adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        if (adView == null) {
            adView = new TextView(getContext());
            adView.setText("Ad");
            adView.setGravity(Gravity.CENTER);
            adView.setTextColor(Color.BLACK);
            adView.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
            addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ImpressionsEmitter.send(adUnitId, new ImpressionData(adUnitId, "Banner"));
    }

    public void destroy() {
        removeAllViews();
        adView = null;
    }
}
