/*
 * Holds one screen's enabled flag, forced orientation, priority and string extras.
 */
package ui.screen.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ScreenConfig {
    public final Map<String, String> extras;
    public final boolean enabled;
    public final int priority;
    public final ForceOrientation orientation;

    public ScreenConfig(final boolean enabled,
                        final ForceOrientation orientation,
                        final Integer priority,
                        final Map extras,
                        ScreenConfigMarker screenConfigMarker) {
        // A null priority throws NullPointerException here, before the Integer is unboxed into the
        // int field.
        Objects.requireNonNull(priority, "Object can not be null");
        this.enabled = enabled;
        this.orientation = orientation;
        this.priority = priority;
        // Copies the map into a new HashMap, so later changes to the caller's map are not seen; a
        // null map throws NullPointerException.
        this.extras = new HashMap<>(extras);
    }
}
