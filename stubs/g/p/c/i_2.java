/** Short name of kotlin.jvm.internal.Lambda (kotlin-stdlib), as the code extends it. */
package g.p.c;

import kotlin.jvm.internal.Lambda;

public abstract class i_2<R> extends Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
