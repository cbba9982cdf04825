/*
 * Holds the full screen configuration: main and fallback screen lists, a default and a fallback
 * screen, a map of screens by string key, an orientation, and versioning and active flags. The
 * constructor validates the patch index and copies the lists and map, keeping null inputs as null
 * rather than turning them into empty collections.
 */
package ui.screen.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenSet {
    public final List<ScreenConfig> screens;
    public final List<ScreenConfig> fallbackScreens;
    public final boolean useVersioning;
    public final int patchIndex;
    public final boolean active;
    public final ScreenConfig defaultScreen;
    public final ScreenConfig fallbackScreen;
    public final Map<String, ScreenConfig> screenMap;
    public final ForceOrientation orientation;

    public ScreenSet(
            final int defaultScreensPatchIndex,
            final boolean useVersioning,
            final boolean active,
            final ForceOrientation orientation,
            final List<ScreenConfig> screens,
            final List<ScreenConfig> fallbackScreens,
            final ScreenConfig defaultScreen,
            final ScreenConfig fallbackScreen,
            final Map<String, ScreenConfig> screenMap,
            ScreenSetMarker marker
    ) {
        // The message marks -1 as un-versioned: for example, -1 and 0 pass, while -2 throws
        // IllegalStateException.
        if (defaultScreensPatchIndex < -1) {
            throw new IllegalStateException("Patch index should be >= -1. -1 is for un-versioned screens. defaultScreensPatchIndex:" + defaultScreensPatchIndex);
        }
        this.patchIndex = defaultScreensPatchIndex;
        this.useVersioning = useVersioning;
        this.active = active;
        this.orientation = orientation;
        // A null list stays null rather than becoming empty, so readers must check for null. A
        // non-null list is a new ArrayList that shares the same ScreenConfig objects.
        if (screens == null) {
            this.screens = null;
        } else {
            this.screens = new ArrayList<>(screens);
        }
        if (fallbackScreens == null) {
            this.fallbackScreens = null;
        } else {
            this.fallbackScreens = new ArrayList<>(fallbackScreens);
        }
        // The default and fallback screens are stored as given and may be null.
        this.defaultScreen = defaultScreen;
        this.fallbackScreen = fallbackScreen;
        // Same null-preserving copy as the lists: a non-null map becomes a new HashMap with the
        // same entries.
        if (screenMap == null) {
            this.screenMap = null;
        } else {
            this.screenMap = new HashMap<>(screenMap);
        }
    }
}
