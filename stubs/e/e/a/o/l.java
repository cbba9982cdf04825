// Stand-in name for Glide's Option, handed on to com.bumptech.glide.load.Option.
package e.e.a.o;

import com.bumptech.glide.load.Option;

public final class l {
    public final Option a;

    public l(Option option) {
        this.a = option;
    }
}
