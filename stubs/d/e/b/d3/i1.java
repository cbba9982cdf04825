/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

/** MutableOptionsBundle: the options of a use case, kept in a map. */
public final class i1 implements o0, x0, s0 {
    public final Map<o0.a<?>, Object> options = new HashMap<>();

    public static i1 A() {
        return new i1();
    }

    public static i1 B(o0 config) {
        i1 copy = new i1();
        if (config instanceof i1) {
            copy.options.putAll(((i1) config).options);
        }
        return copy;
    }

    public <T> void C(o0.a<T> option, o0.c_2 priority, Object value) {
        options.put(option, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T d(o0.a<T> option, T defaultValue) {
        return options.containsKey(option) ? (T) options.get(option) : defaultValue;
    }

    public <T> T a(o0.a<T> option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return d(option, null);
    }

    public boolean b(o0.a<?> option) {
        return options.containsKey(option);
    }

    @Override
    public int y(int defaultValue) {
        return d(x0.c, defaultValue);
    }

    @Override
    public Size p(Size defaultValue) {
        return d(x0.d_5, defaultValue);
    }
}
