// Stand-in for the Play Billing library (com.android.billingclient.api); no Play Store is reached.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stands between the app and the store's purchase screen. The stand-in has no purchase screen:
 * the purchase ends as cancelled by the user (response code 1), reported to the client's result
 * receiver.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(1, null);
        }
        finish();
    }
}
