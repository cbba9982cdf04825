package com.ralvalor.android.sdk.dynamic_screen.custom_screen_activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * A custom screen shown over the calling activity: the same screen as {@link CustomScreenActivity},
 * under a translucent theme (see the manifest).
 */
public class CustomScreenTransparentActivity extends CustomScreenActivity {

    public static void start(@NonNull Activity activity, @NonNull String screenName, @NonNull String sourceScreenName, @NonNull String flowId) {
        Intent intent = new Intent(activity, CustomScreenTransparentActivity.class);
        intent.putExtra(SCREEN_NAME_EXTRA_TAG, screenName);
        intent.putExtra(SOURCE_SCREEN_NAME_EXTRA_TAG, sourceScreenName);
        intent.putExtra(FLOW_ID_EXTRA_TAG, flowId);
        activity.startActivity(intent);
    }
}
