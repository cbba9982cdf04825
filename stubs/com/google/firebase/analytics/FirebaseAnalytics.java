// Stand-in for Firebase Analytics (not served): it keeps the user id it is given; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

import e.h.b.d.g.e.g_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client. */
    public final g_2 b = new g_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
