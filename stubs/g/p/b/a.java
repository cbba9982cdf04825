/** Short name of kotlin.jvm.functions.Function0 (kotlin-stdlib). */
package g.p.b;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
}
