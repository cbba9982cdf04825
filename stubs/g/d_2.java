package g;

import kotlin.Lazy;

/** Short name of kotlin.Lazy (kotlin-stdlib), the type of the code's lazily built fields. */
public interface d_2<T> extends Lazy<T> {
}
