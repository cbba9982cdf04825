/*
 * A Volley error callback for one image request in an ImageLoader, identified by its cache key.
 */
package image.loader.listener;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageErrorListener implements Response.ErrorListener {

    public final ImageLoader loader;
    public final String cacheKey;

    public ImageErrorListener(final ImageLoader loader, final String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Pass the error to the request still waiting for this key, if any
        ImageLoader.c_2 request = this.loader.d.remove(this.cacheKey);
        if (request != null) {
            request.setError(error);
            // Because the entry was removed from d first, a later error or response for the same
            // key finds nothing and does nothing.
            this.loader.a(this.cacheKey, request);
        }
    }

}
