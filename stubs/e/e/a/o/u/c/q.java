// Stand-in name for Glide's FitCenter transformation (com.bumptech.glide.load.resource.bitmap.FitCenter).
package e.e.a.o.u.c;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public final class q extends e.e.a.o.q {
    public q() {
        super(new FitCenter());
    }
}
