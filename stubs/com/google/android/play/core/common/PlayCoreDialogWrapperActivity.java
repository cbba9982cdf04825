// Stand-in for Play Core in-app review (com.google.android.play:review, not served), under the short names the
// project uses: a review manager that asks no store and shows nothing.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static int a;
}
