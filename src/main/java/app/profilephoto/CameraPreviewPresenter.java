/*
 * Adapts the camera preview view to the screen interface. It loads an image from a file path into
 * the view's image view, and it switches the whole view between visible and gone.
 */
package app.profilephoto;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralvalor.toonify.camera_preview_view.CameraPreviewView;

import app.image.request.TypedRequestBuilder;

import ads.banner.AttributeParser;

import e.e.a.o.s.k_2;

public final class CameraPreviewPresenter implements CameraPreviewScreen {

    public final CameraPreviewView preview;

    public CameraPreviewPresenter(CameraPreviewView view) {
        this.preview = view;
    }

    @Override
    public void showImage(String path) {
        // The builder is cast to a Drawable-typed request before the cache options are applied.
        TypedRequestBuilder<Drawable> request =
                (TypedRequestBuilder<Drawable>) AttributeParser.imageLoader(preview.getContext()).k().K(path);
        request.withDiskCacheStrategy(k_2.a_5)
                .withSkipMemoryCache(true)
                .H(preview.imageView);
    }

    @Override
    public void setVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden preview takes no layout space.
        preview.setVisibility(
                visible ? View.VISIBLE : View.GONE);
    }
}
