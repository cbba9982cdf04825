/*
 * Request manager subclass that hands out TypedRequestBuilder instances and makes sure the options
 * it stores are ImageOptions.
 */
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.e.a.j_2;
import e.e.a.k_2;
import e.e.a.p.l;
import e.e.a.p.q;
import e.e.a.s.f_2;

public class ImageRequestManager extends k_2 {

    public ImageRequestManager(e.e.a.c_2 glide, l lifecycle,
                               q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public j_2 i(Class resourceClass) {
        // Builds every typed builder from the inherited b and c fields plus this manager; j goes
        // through this method.
        return new TypedRequestBuilder<>(b, this, resourceClass, c);
    }

    @Override
    public j_2 j() {
        return (TypedRequestBuilder) i(Bitmap.class).C_2(k_2.a_5);
    }

    @Override
    public j_2 k() {
        return (TypedRequestBuilder) super.k();
    }

    @Override
    public void o(f_2 options) {
        // Options that are already ImageOptions pass through as they are. Any other options are
        // copied into a new ImageOptions through applyFrom, so the superclass always receives an
        // ImageOptions.
        if (options instanceof ImageOptions) {
            super.o(options);
        } else {
            super.o(new ImageOptions().applyFrom(options));
        }
    }

    public TypedRequestBuilder<Drawable> loadFromResource(Integer resId) {
        return (TypedRequestBuilder) k().I(resId);
    }
}
