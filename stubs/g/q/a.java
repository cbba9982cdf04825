/** Short name of kotlin.properties.ObservableProperty (kotlin-stdlib), with the code's names for setValue (a) and getValue (b); hands on to it. */
package g.q;

import g.t.f_2;
import kotlin.properties.ObservableProperty;

public abstract class a<V> extends ObservableProperty<V> implements b {
    public a(V initialValue) {
        super(initialValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object thisRef, f_2 property, Object value) {
        setValue(thisRef, property, (V) value);
    }

    @Override
    public Object b(Object thisRef, f_2 property) {
        return getValue(thisRef, property);
    }
}
