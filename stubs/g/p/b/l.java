package g.p.b;

import kotlin.jvm.functions.Function1;

/** Short name of kotlin.jvm.functions.Function1 (kotlin-stdlib); the code implements invoke under the name d. */
public interface l<P, R> extends Function1<P, R> {
    R d(P p);

    @Override
    default R invoke(P p) {
        return d(p);
    }
}
