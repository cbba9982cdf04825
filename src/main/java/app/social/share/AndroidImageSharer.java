package app.social.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Android implementation of the ImageSharer.
 */
public final class AndroidImageSharer implements ImageSharer {

    @NonNull
    public final Context context;

    @NonNull
    public final String authority;

    /**
     * The authority is fixed and must match the file provider authority declared for the app.
     */
    public AndroidImageSharer(@NonNull Context context) {
        this.context = context;
        authority = "com.ralvalor.toonify.provider";
    }

    // region ImageSharer implementation
    @Override
    public void shareImage(@NonNull File imageFile, @Nullable SocialApp app) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        final Uri uri = FileProvider.getUriForFile(context, authority, imageFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without an app the send intent stays implicit, and any matching handler may receive it.
        if (app != null) {
            intent.setPackage(app.packageName());
        }
        intent.setType("image/*");
        // A non-activity context needs a new task to start the chooser from.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Lets the receiving app read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Throws ActivityNotFoundException when no activity handles the intent, for example when
        // the given app's package is not installed.
        context.startActivity(intent);
    }
    // endregion
}
