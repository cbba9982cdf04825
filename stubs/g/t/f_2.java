package g.t;

import kotlin.reflect.KProperty;

/** Short name of kotlin.reflect.KProperty (kotlin-stdlib). */
public interface f_2 extends KProperty {
}
