/*
 * Custom view for the result photo. It inflates its layout into itself, caches four child views
 * and routes clicks on the profile area and the secondary photo to a lazily built UserActions. The
 * same UserActions receives the view's attach and detach events, so a presenter starts and stops
 * its work with the view's time on screen.
 */
package e.o.c.resultphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvalor.toonify.R;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ResultPhotoView2 extends FrameLayout {

    public final View mainView;

    /**
     * Built on first access; the constructor never calls getUserAction, so the factory only runs
     * once the view is fully set up.
     */
    public final Lazy userActionLazy = LazyKt.lazy(new ScreenFactoryLambda(this));

    public final ImageView resultPhotoImage;

    public final ImageView profilePhotoChangeIcon;

    public final ImageView babyChangeIcon;

    public final View secondaryPhotoView;

    private UserActions getUserAction() {
        return (UserActions) this.userActionLazy.getValue();
    }

    public ResultPhotoView2(Context context, AttributeSet attrs, int defaultStyle, int port) {
        // attrs is not passed on; bit 4 of port forces style 0, e.g. port 6 gives 0 while port 0
        // keeps defaultStyle.
        super(context, null, (port & 0x4) != 0 ? 0 : defaultStyle);
        Intrinsics.checkNotNullParameter(context, "context");

        this.mainView = inflate(context, R.layout.result_photo_main_view, this);

        this.resultPhotoImage = (ImageView) findChildView(R.id.result_photo_main_view_result_photo);
        this.profilePhotoChangeIcon = (ImageView) findChildView(R.id.result_photo_main_view_profile_photo_change_icon);
        this.babyChangeIcon = (ImageView) findChildView(R.id.result_photo_main_view_baby_change_icon);
        this.secondaryPhotoView = findChildView(R.id.result_photo_main_view_secondary_photo);

        // Lets children draw outside this view's bounds.
        setClipChildren(false);
        this.mainView.findViewById(R.id.result_photo_main_view_profile).setOnClickListener(v -> onProfileClick(this, v));
        this.secondaryPhotoView.setOnClickListener(v -> onSecondaryPhotoClick(this, v));
    }

    public static void onProfileClick(ResultPhotoView2 photoView, View view) {
        Intrinsics.checkNotNullParameter(photoView, "this$0");
        photoView.getUserAction().onEditProfileClicked();
    }

    public static void onSecondaryPhotoClick(ResultPhotoView2 photoView, View view) {
        Intrinsics.checkNotNullParameter(photoView, "this$0");
        photoView.getUserAction().onFaceMixClicked();
    }

    /**
     * Throws if the id is absent from the inflated layout; the cast to T is unchecked, so a wrong
     * type fails at the caller's cast.
     */
    public final <T extends View> T findChildView(int id) {
        T find_view = (T) this.mainView.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(find_view, "view.findViewById<T>(id)");
        return find_view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserActions userActionsInstant = getUserAction();
        userActionsInstant.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserActions userActionsInstant = getUserAction();
        userActionsInstant.onDetachedFromWindow();
    }

}
