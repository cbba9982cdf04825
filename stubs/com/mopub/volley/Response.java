// Stand-in for MoPub's Volley (com.mopub.volley, part of the MoPub ad SDK, which is not to be had as the project
// needs it): only the members the project calls, under the short names the project uses.
package com.mopub.volley;

public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
