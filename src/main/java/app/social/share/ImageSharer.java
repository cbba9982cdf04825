/*
 * Interface for sending an image file to another app, optionally aimed at one of a fixed set of
 * social apps. Each SocialApp constant maps to a package name, which isInstalled checks against
 * the package manager.
 */
package app.social.share;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.AppComponents;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Share image interface.
 */
public interface ImageSharer {
    void shareImage(@NonNull File imageFile, @Nullable SocialApp app);

    enum SocialApp {
        FACEBOOK, INSTAGRAM, TIKTOK, SNAPCHAT;

        public boolean isInstalled() {
            final AppComponents appComponents = AppComponents.instance;
            // Throws NullPointerException if called before AppComponents has been created.
            Intrinsics.checkNotNull(appComponents);
            final PackageManager packageManager = appComponents.appContext.getPackageManager();
            final String packageName = packageName();
            try {
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        public @NonNull
        String packageName() {
            switch (this) {
                case FACEBOOK:
                    return "com.facebook.katana";
                case INSTAGRAM:
                    return "com.instagram.android";
                case TIKTOK:
                    return "com.zhiliaoapp.musically";
                case SNAPCHAT:
                    return "com.snapchat.android";
                default:
                    // Unreachable while the switch covers all four constants; a new constant needs
                    // its own case or this throws.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
