/* Stand-in for ML Kit (on-device face detection), which is not served: a plain detector computed from the input bitmap,
 * under the names the face code uses (see README, "Stand-ins"). */
package e.h.f.a.d;

import java.util.HashMap;
import java.util.Map;

/** MlKitContext: c() is the instance, a(Class) a component of it, made on first use. */
public final class i_2 {
    private static final i_2 INSTANCE = new i_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static i_2 c() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T a(Class<T> type) {
        return (T) components.computeIfAbsent(type, key -> {
            try {
                return key.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + key.getName(), e);
            }
        });
    }
}
