// Stand-in name for Glide's Key (a signature), handed on to com.bumptech.glide.load.Key.
package e.e.a.o;

import com.bumptech.glide.load.Key;

public final class k_2 {
    public final Key a;

    public k_2(Key key) {
        this.a = key;
    }
}
