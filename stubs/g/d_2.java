/** Short name of kotlin.Lazy (kotlin-stdlib), the type of the code's lazily built fields. */
package g;

import kotlin.Lazy;

public interface d_2<T> extends Lazy<T> {
}
