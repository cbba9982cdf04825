// Stand-in name for Glide's DownsampleStrategy; a is FIT_CENTER, the strategy paired with FitCenter (q).
package e.e.a.o.u.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l {
    public static final l a = new l(DownsampleStrategy.FIT_CENTER);

    public final DownsampleStrategy a_;

    public l(DownsampleStrategy strategy) {
        this.a_ = strategy;
    }
}
