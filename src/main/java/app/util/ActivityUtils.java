/*
 * Starts SolleVikWebActivity from the given activity, passing the url in the Build_Key.URL extra,
 * and returns right after the start call.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.ralvalor.android.sdk.dynamic_screen.internal.web.SolleVikWebActivity;

/**
 * Opens the page of an OpenUrl action in SolleVikWebActivity.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void open(Activity activity, String url) {
        Intent intent = new Intent(activity, SolleVikWebActivity.class);
        intent.putExtra("Build_Key.URL", url);
        activity.startActivity(intent);
    }
}
