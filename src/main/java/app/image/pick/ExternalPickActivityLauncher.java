/*
 * Launches ExternalPickActivity on behalf of ExternalPickManagerImpl, which calls startActivity
 * from launchPicker.
 */
package app.image.pick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvalor.android.sdk.image_import.internal.ExternalPickActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalPickActivityLauncher implements ExternalPickManagerImpl.ExternalPickAddOn {
    /**
     * A context to launch external pick activity from.
     */
    public final Context context;

    public ExternalPickActivityLauncher(Context context) {
        this.context = context;
    }

    /**
     * Launch external pick from image activity.
     */
    @Override
    public void startActivity() {
        // Fails fast if a null context was given at construction.
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ExternalPickActivity.class);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK or Android throws; CLEAR_TOP is added alongside it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
