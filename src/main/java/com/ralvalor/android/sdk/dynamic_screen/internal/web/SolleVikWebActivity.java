/*
 * Shows a WebView with JavaScript enabled and loads the URL found under the "Build_Key.URL" extra;
 * an intent without any extras makes onCreate throw.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ralvalor.android.sdk.dynamic_screen.R;

/**
 * WebView activity loading the URL given in its extras.
 */
public class SolleVikWebActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_screen_web);
        Bundle extras = getIntent().getExtras();
        // The layout is already set when this check runs, so an activity started without extras
        // fails after inflating its view.
        if (extras == null) {
            throw new IllegalStateException("Please use start method");
        }
        String url = extras.getString("Build_Key.URL");
        WebView webView = findViewById(R.id.activity_dynamic_screen_web_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
