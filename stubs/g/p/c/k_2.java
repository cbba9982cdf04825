/** Short name of kotlin.jvm.internal.MutablePropertyReference1Impl (kotlin-stdlib), typed as the code's g.t.f_2 (KProperty). */
package g.p.c;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class k_2 extends MutablePropertyReference1Impl implements g.t.f_2 {
    public k_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
