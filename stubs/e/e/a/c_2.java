// Stand-in name for Glide (com.bumptech.glide.Glide, served as glide 4.11.0), as the project's request manager and
// request builders take it. Holds the real Glide instance; loads go to it through j_2.into.
package e.e.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class c_2 {
    public final Glide a;

    public c_2(Glide glide) {
        this.a = glide;
    }

    /** Glide.get(context). */
    public static c_2 a(Context context) {
        return new c_2(Glide.get(context));
    }
}
