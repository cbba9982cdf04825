// Stand-in for MoPub's Volley (com.mopub.volley, part of the MoPub ad SDK, which is not to be had as the project
// needs it): only the members the project calls, under the short names the project uses.
// c is the bitmap cache, d the requests in flight by cache key, a(key, request) hands a finished request on
// to its waiting listeners.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader {

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /** A request in flight: b is the bitmap it got. */
    public static class c_2 {
        public Bitmap b;
        private VolleyError error;
        public final List<Response.Listener<Bitmap>> listeners = new ArrayList<>();
        public final List<Response.ErrorListener> errorListeners = new ArrayList<>();

        public void setError(VolleyError error) {
            this.error = error;
        }

        public VolleyError getError() {
            return error;
        }
    }

    public final ImageCache c;
    public final HashMap<String, c_2> d = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        this.c = cache;
    }

    public void a(String cacheKey, c_2 request) {
        if (request.error != null) {
            for (Response.ErrorListener listener : request.errorListeners) {
                listener.onErrorResponse(request.error);
            }
        } else {
            for (Response.Listener<Bitmap> listener : request.listeners) {
                listener.onResponse(request.b);
            }
        }
    }
}
