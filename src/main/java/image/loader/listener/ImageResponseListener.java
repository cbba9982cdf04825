/*
 * A Volley success callback for one image request. It stores the bitmap in the loader's cache c
 * under the key, then passes it to any request still waiting.
 */
package image.loader.listener;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageResponseListener implements Response.Listener<Bitmap> {

    public final ImageLoader loader;
    public final String cacheKey;

    public ImageResponseListener(final ImageLoader loader, final String parameterKey) {
        this.loader = loader;
        this.cacheKey = parameterKey;
    }

    @Override
    public void onResponse(final Bitmap response) {
        // Caching happens before the pending request is looked up, so the bitmap is kept even when
        // no request is waiting for it anymore.
        this.loader.c.putBitmap(this.cacheKey, response);
        // Hand the bitmap to the request still waiting for this key, if any
        ImageLoader.c_2 request = this.loader.d.remove(this.cacheKey);
        if (request != null) {
            request.b = response;
            this.loader.a(this.cacheKey, request);
        }
    }

}
