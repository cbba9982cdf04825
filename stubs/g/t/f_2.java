/** Short name of kotlin.reflect.KProperty (kotlin-stdlib). */
package g.t;

import kotlin.reflect.KProperty;

public interface f_2 extends KProperty {
}
