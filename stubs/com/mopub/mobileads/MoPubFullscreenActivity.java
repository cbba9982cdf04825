// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
// The stand-in's full-screen ad: a plain screen with the ad's action and a close button. The interstitial
// and the rewarded video of this stand-in show through it.
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MoPubFullscreenActivity extends Activity {

    interface Ad {
        String title();

        String actionLabel();

        /** Returns true when the action ends the ad. */
        boolean onAction();

        void onClosed();
    }

    private static final String EXTRA_AD_ID = "com.mopub.ad_id";
    private static final Map<Integer, Ad> ads = new HashMap<>();
    private static int nextId;

    private Ad ad;
    private int adId;

    static void show(Context context, Ad ad) {
        int id = nextId++;
        ads.put(id, ad);
        Intent intent = new Intent(context, MoPubFullscreenActivity.class).putExtra(EXTRA_AD_ID, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adId = getIntent().getIntExtra(EXTRA_AD_ID, -1);
        ad = ads.get(adId);
        if (ad == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView title = new TextView(this);
        title.setText(ad.title());
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        Button action = new Button(this);
        action.setText(ad.actionLabel());
        action.setOnClickListener(v -> {
            if (ad.onAction()) {
                finish();
            }
        });
        root.addView(action);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && isFinishing()) {
            ads.remove(adId);
            ad.onClosed();
        }
    }
}
