/** Short name of kotlin.properties.ReadWriteProperty (kotlin-stdlib): a = setValue, b = getValue. */
package g.q;

import g.t.f_2;

public interface b {
    void a(Object thisRef, f_2 property, Object value);

    Object b(Object thisRef, f_2 property);
}
