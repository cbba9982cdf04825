// Stand-in name for Glide's RequestManager, with the short member names the project calls and overrides:
// i(Class) = as, j() = asBitmap, k() = asDrawable, o(options) = setRequestOptions, q(Integer) = load(Integer); the real
// names asBitmap() and load(..) are kept too. The requests it makes are run by the served Glide (see j_2.into).
package e.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.e.a.p.l;
import e.e.a.p.q;
import e.e.a.s.f_2;

public class k_2 {
    /** RequestManager.DECODE_TYPE_BITMAP. */
    public static final f_2 a_5 = (f_2) new f_2().d(Bitmap.class);

    public final c_2 b;
    public final Context c;
    public final l d;
    public final q e;
    public f_2 f;

    public k_2(c_2 glide, l lifecycle, q treeNode, Context context) {
        this.b = glide;
        this.d = lifecycle;
        this.e = treeNode;
        this.c = context;
    }

    public j_2 i(Class resourceClass) {
        j_2 builder = new j_2(b, this, resourceClass, c);
        return f == null ? builder : builder.C_2(f);
    }

    public j_2 j() {
        return i(Bitmap.class).C_2(a_5);
    }

    public j_2 k() {
        return i(Drawable.class);
    }

    public void o(f_2 options) {
        f = (f_2) options.c_5();
    }

    public j_2 q(Integer resourceId) {
        return k().I(resourceId);
    }

    public j_2 asBitmap() {
        return j();
    }

    public j_2 load(Integer resourceId) {
        return q(resourceId);
    }

    public j_2 load(String path) {
        return k().K(path);
    }
}
