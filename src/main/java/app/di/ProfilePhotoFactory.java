/*
 * Builds PhotoPathStore from four inputs: the UriFilter held by ImageEnvironment, the app's
 * private files directory, the private SharedPreferences file "ProfilePhotoRepository" and the
 * Clock from AppComponents. ImageEnvironment.instance and AppComponents.instance must both be set,
 * and ImageEnvironment is checked first.
 */
package app.di;

import android.content.SharedPreferences;
import app.clock.Clock;
import app.image.di.ImageEnvironment;
import app.image.di.UriFilter;
import app.photos.PhotoPathStore;
import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

public final class ProfilePhotoFactory extends Lambda implements Function0 {
    public static final ProfilePhotoFactory INSTANCE = new ProfilePhotoFactory();

    @Override
    public Object invoke() {
        ImageEnvironment imageEnvironment = ImageEnvironment.instance;
        Intrinsics.checkNotNull(imageEnvironment);
        UriFilter uriFilter = (UriFilter) imageEnvironment.uriFilter.getValue();
        AppComponents appComponents = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents);
        // getFilesDir points at the app's internal storage, which Android clears along with the
        // app's data.
        File filesDir = appComponents.appContext.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "ToonifyGraph.getContext().filesDir");
        // This is a separate read of the static field, so the earlier null check does not cover
        // it.
        AppComponents appComponents1 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents1);
        // Renaming "ProfilePhotoRepository" orphans any values
        // already saved under that file name.
        SharedPreferences pref = appComponents1.appContext.getSharedPreferences("ProfilePhotoRepository", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "context.getSharedPreferences(\n            ProfilePhotoManagerImpl.PREFERENCE_NAME,\n            Context.MODE_PRIVATE\n        )");
        AppComponents appComponents2 = AppComponents.instance;
        Intrinsics.checkNotNull(appComponents2);
        Clock clock = (Clock) appComponents2.clock.getValue();
        // The constructor takes its arguments in the order filter, directory, preferences, clock.
        return new PhotoPathStore(uriFilter, filesDir, pref, clock);
    }

    public ProfilePhotoFactory() {
        super(0);
    }
}
