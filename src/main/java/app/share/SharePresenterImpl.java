/*
 * Presenter for the share sheet. setFile stores a file and either shows the sheet with buttons for
 * the installed social apps or, when none is installed, shares at once with no target app. Each
 * share button sends pendingFile through ImageSharer, logs the target with EventTracker and then
 * clears the file; cancel and dismiss only clear it. updateVisibility derives what the screen
 * shows from pendingFile, so a cleared file hides the sheet.
 */
package app.share;

import androidx.annotation.NonNull;

import analytics.events.EventTracker;
import analytics.events.ShareTarget;
import app.social.share.ImageSharer;

import java.io.File;
import java.util.Objects;

public final class SharePresenterImpl implements SharePresenter {

    public final ShareScreen screen;
    public final EventTracker eventManager;
    public final ImageSharer shareManager;
    /**
     * File awaiting a share; each share method requires it to be non-null and throws
     * NullPointerException otherwise.
     */
    public File pendingFile;

    public void onAttachedToWindow() {
        // Re-reads each app's installed state, so the buttons match what is installed when the
        // view attaches.
        this.updateVisibility();
    }

    public void onDetachedFromWindow() {
    }

    public void setFile(File fileNullable) {
        this.pendingFile = fileNullable;
        if (fileNullable == null) {
            this.screen.setVisibility(false);
        } else {
            // Stops at the first installed app. For example, if only INSTAGRAM is installed, the
            // loop breaks there and the sheet is shown with only that button visible.
            ImageSharer.SocialApp[] apps = ImageSharer.SocialApp.values();
            boolean any = false;
            int index = 0;

            for (int count = apps.length; index < count; ++index) {
                ImageSharer.SocialApp it = apps[index];
                if (it.isInstalled()) {
                    any = true;
                    break;
                }
            }

            if (!any) {
                // With no installed app there are no buttons to show, so the file goes straight to
                // ImageSharer with a null app and the sheet stays hidden; pendingFile is still
                // kept.
                this.shareManager.shareImage(
                        fileNullable,
                        (ImageSharer.SocialApp) null
                );

                this.screen.setVisibility(false);
            } else {
                updateVisibility();
                this.screen.setVisibility(true);
            }
        }
    }

    public void shareFacebook() {
        this.shareManager.shareImage(Objects.requireNonNull(pendingFile),
                ImageSharer.SocialApp.FACEBOOK
        );
        this.eventManager.trackCustomShareClicked(
                ShareTarget.FACEBOOK
        );

        this.pendingFile = null;
        updateVisibility();
    }

    public void shareTikTok() {
        this.shareManager.shareImage(Objects.requireNonNull(pendingFile),
                ImageSharer.SocialApp.TIKTOK
        );
        this.eventManager.trackCustomShareClicked(
                ShareTarget.TIKTOK
        );

        this.pendingFile = null;
        updateVisibility();

    }

    @Override
    public void shareSnapchat() {
        this.shareManager.shareImage(Objects.requireNonNull(pendingFile),
                ImageSharer.SocialApp.SNAPCHAT
        );
        this.eventManager.trackCustomShareClicked(
                ShareTarget.SNAPCHAT
        );

        this.pendingFile = null;
        this.updateVisibility();

    }

    public void shareInstagram() {
        this.shareManager.shareImage(
                Objects.requireNonNull(pendingFile),
                ImageSharer.SocialApp.INSTAGRAM
        );
        this.eventManager.trackCustomShareClicked(ShareTarget.INSTAGRAM);
        this.pendingFile = null;
        this.updateVisibility();
    }

    @Override
    public void shareMore() {
        // Unlike the other share methods, this one tracks the event before the null check, so the
        // event is logged even when pendingFile is null.
        this.eventManager.trackCustomShareClicked(ShareTarget.MORE);

        this.shareManager.shareImage(
                Objects.requireNonNull(pendingFile),
                (ImageSharer.SocialApp) null
        );

        this.pendingFile = null;
        this.updateVisibility();
    }

    @Override
    public void cancel() {
        this.pendingFile = null;
        this.updateVisibility();
    }

    @Override
    public void dismiss() {
        this.pendingFile = null;
        this.updateVisibility();
    }


    public final void updateVisibility() {
        File file = this.pendingFile;
        // Per-app buttons are refreshed only while a file is pending; when the file is null the
        // sheet is hidden and the buttons keep their last state.
        this.screen.setVisibility(file != null);
        if (file != null) {
            ImageSharer.SocialApp[] apps = ImageSharer.SocialApp.values();
            int index = 0;

            for (int count = apps.length; index < count; ++index) {
                ImageSharer.SocialApp app = apps[index];
                this.screen.setAppVisibility(app, app.isInstalled());
            }
        }
    }

    public SharePresenterImpl(
            @NonNull ShareScreen screen,
            @NonNull EventTracker eventManager,
            @NonNull ImageSharer shareManager
    ) {
        this.screen = screen;
        this.eventManager = eventManager;
        this.shareManager = shareManager;
    }
}
