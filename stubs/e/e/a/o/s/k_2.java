// Stand-in name for Glide's DiskCacheStrategy; a_5, the first constant, is DiskCacheStrategy.ALL.
package e.e.a.o.s;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k_2 {
    public static final k_2 a_5 = new k_2(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy a;

    public k_2(DiskCacheStrategy strategy) {
        this.a = strategy;
    }
}
