/*
 * Applies presenter decisions to a ResultPhotoView2. It toggles the visibility of the icons and
 * the secondary photo for the view type, and loads a photo path into the result image.
 */
package e.o.c.resultphoto;

import e.e.a.o.s.k_2;
import ads.banner.AttributeParser;
import app.image.request.TypedRequestBuilder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ResultViewBinder implements ResultScreen {

    public final ResultPhotoView2 view;

    public ResultViewBinder(ResultPhotoView2 view) {
        this.view = view;
    }

    @Override
    public void setViewType(ResultViewType viewType) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        // Branches on ordinal, so reordering ResultViewType would swap the two layouts: 0
        // (SIMPLE_TRANSFORMATION) shows only the profile icon, and 1 (FACE_MIX) shows the baby
        // icon and the secondary photo.
        int ordinal = viewType.ordinal();
        if (ordinal == 0) {
            this.view.profilePhotoChangeIcon.setVisibility(View.VISIBLE);
            this.view.babyChangeIcon.setVisibility(View.GONE);
            this.view.secondaryPhotoView.setVisibility(View.GONE);
        } else if (ordinal == 1) {
            this.view.profilePhotoChangeIcon.setVisibility(View.GONE);
            this.view.babyChangeIcon.setVisibility(View.VISIBLE);
            this.view.secondaryPhotoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadPhoto(String photoPath) {
        TypedRequestBuilder m =
                (TypedRequestBuilder) ((TypedRequestBuilder) AttributeParser.with(this.view.getContext()).k())
                .K(photoPath);
        // Skipping the memory cache keeps repeated loads of one fixed path from reusing an earlier
        // in-memory image.
        m.dontTransition()
                .withDiskCacheStrategy(k_2.a_5)
                .withSkipMemoryCache(true)
                .H(this.view.resultPhotoImage);
    }
}
