package g.p.b;

import kotlin.jvm.functions.Function0;

/** Short name of kotlin.jvm.functions.Function0 (kotlin-stdlib). */
public interface a<R> extends Function0<R> {
}
